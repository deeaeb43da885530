/*
 * Turns Google Play services activity-recognition broadcasts into timestamped callbacks for two
 * client slots, "single" and "continuous", which can be active at the same time. Each request
 * method stores a listener and handler for its slot, registers one shared broadcast receiver for a
 * slot-specific action, and asks the ActivityRecognitionClient to deliver results through a
 * matching PendingIntent. The receiver routes each intent by its action suffix to
 * handleActivityResult. That method picks the most probable activity, clamps its time, drops a
 * repeat of the last record and posts the listener call to the slot's handler while the guard is
 * held. Slot changes and result handling all synchronize on the manager itself.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.google.android.gms.location.ActivityRecognition;
import com.google.android.gms.location.ActivityRecognitionClient;
import com.google.android.gms.location.ActivityRecognitionResult;
import com.google.android.gms.location.DetectedActivity;
import com.google.android.gms.tasks.OnFailureListener;
import com.dortelor.sdk.BaseReceiver;
import com.dortelor.sdk.InjectUsing;
import com.dortelor.sdk.devicestate.ActivityTransitionSupport;
import com.dortelor.sdk.logging.Logger;
import com.dortelor.sdk.processguard.Guard;
import com.dortelor.sdk.util.ReceiverRegistrar;
import com.dortelor.sdk.util.Clock;
import com.dortelor.sdk.util.StringUtils;
import com.dortelor.sdk.util.MessageScheduler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@InjectUsing(
  componentName = "ActivityRecognitionAPI",
  guardType = Guard.Type.REFERENCE_COUNTED,
  handlerName = "ActivityRecognitionAPI"
)
public final class ActivityRecognitionManager {

  private final Context context;
  private final Logger logger;
  private final MessageScheduler looper;
  /**
   * Gates every request and removal: when it reports no support, nothing is sent to Play services.
   */
  private final ActivityTransitionSupport deviceState;
  private final ReceiverRegistrar receiverRegistrar;
  /**
   * Play services client, created once in the constructor, through which every request and removal
   * goes.
   */
  private final ActivityRecognitionClient scheduler;

  private final Guard guard;

  /**
   * Each slot pairs a listener with the handler it is called on; both are set together and cleared
   * together, and the receiver dispatches only when both are non-null.
   */
  private TimestampedListener singleListener;
  private MessageScheduler singleHandler;

  private TimestampedListener continuousListener;
  private MessageScheduler continuousHandler;

  /**
   * Last record passed on to a listener, shared by both slots, so a result identical to the one
   * just delivered through either slot is dropped.
   */
  private ActivityRecord lastActivity;

  public ActivityRecognitionManager(Context context,
      MessageScheduler looper,
      Logger logger,
      ActivityTransitionSupport deviceState,
      Clock clock,
      ReceiverRegistrar receiverRegistrar,
      Guard guard) {

    this.context = context;
    this.logger = logger;
    this.looper = looper;
    this.deviceState = deviceState;
    this.receiverRegistrar = receiverRegistrar;
    this.scheduler = ActivityRecognition.getClient(context);
    this.guard = guard;
  }

  /**
   * Yields prefix + package name + ".com.dortelor.ACTION_ACTIVITY_CHANGED", plus ".single" for
   * single updates. For package "a.b" the single action ends in
   * "a.b.com.dortelor.ACTION_ACTIVITY_CHANGED.single".
   */
  private String buildAction(boolean single) {
    return receiverRegistrar.getEdgeAction() +
        context.getPackageName() + ".com.dortelor.ACTION_ACTIVITY_CHANGED" + (single ? ".single" : "");
  }

  private PendingIntent createPendingIntent(boolean single) {
    Intent intent = new Intent(buildAction(single));
    // Single and continuous intents differ only by action, so they are separate PendingIntents.
    // Building the same action again yields an equal one, which is what lets removeActivityUpdates
    // match the earlier request.
    // Mutable, as Play services fills in the result; the package keeps the intent to this app.
    return PendingIntent.getBroadcast(context, 0, intent.setPackage(context.getPackageName()), PendingIntent.FLAG_MUTABLE);
  }

  /**
   * Synchronized on the manager, so it cannot interleave with request or remove calls that change
   * the slots.
   */
  private synchronized void handleActivityResult(final TimestampedListener listener,
      Intent intent,
      MessageScheduler handler) {

    ActivityRecognitionResult activityResult = ActivityRecognitionResult.extractResult(intent);
    if (activityResult == null) {
      logger.log("Could not extract result from intent");
      return;
    }

    // Every probable activity is logged as "type:confidence" pairs joined by ", " before the best
    // one is chosen.
    List<String> output = new ArrayList<String>();
    for (DetectedActivity activity : activityResult.getProbableActivities()) {
      output.add(activity.getType() + ":" + activity.getConfidence());
    }
    String outputStr = StringUtils.join(output, ", ");
    logger.warning("Google Activity: " + outputStr);

    DetectedActivity bestGuessActivty = activityResult.getMostProbableActivity();
    ActivityRequest bestGuessRequest;
    if (bestGuessActivty.getType() == DetectedActivity.ON_FOOT) {
      // refine "on foot" into walking or running when possible
      DetectedActivity candidate = findHighestMatch(activityResult,
          Arrays.asList(new Integer[] { DetectedActivity.WALKING, DetectedActivity.RUNNING }));
      // With ON_FOOT 95, WALKING 40 and RUNNING 55, findHighestMatch returns RUNNING, so RUNNING
      // 55 is reported in place of ON_FOOT; with neither candidate present, the ON_FOOT result
      // itself is kept.
      if (candidate == null) {
        bestGuessRequest = new ActivityRequest(mapActivityType(bestGuessActivty.getType()),
            bestGuessActivty.getConfidence());
      } else {
        bestGuessRequest = new ActivityRequest(mapActivityType(candidate.getType()),
            candidate.getConfidence());
      }
    } else {
      // Types other than ON_FOOT are reported as Play services gave them, without going through
      // mapActivityType.
      bestGuessRequest = new ActivityRequest(bestGuessActivty.getType(),
          bestGuessActivty.getConfidence());
    }

    // never report a timestamp that lies in the future
    final long when = activityResult.getTime() <= Clock.now()
        ? activityResult.getTime()
        : Clock.now();

    // The record carries the clamped time, so a result time of 5000 with Clock.now() at 4800 is
    // stored and reported as 4800, and duplicates are judged on that clamped value.
    final ActivityRecord record = new ActivityRecord(when, bestGuessRequest.getActivityType(),
        bestGuessRequest.getConfidence());

    // A match needs the same time, type and confidence, so a second broadcast of the same result
    // is ignored, while the same activity at a new time passes.
    if (lastActivity != null && lastActivity.equals(record)) {
      logger.log("Detected a duplicate motion activity, ignoring");
      return;
    }
    lastActivity = record;
    // Taken before posting and released inside the runnable after the listener returns, so the
    // guard stays held across the hop to the handler's thread.
    guard.acquire();
    // Copied into a final local so the anonymous Runnable can capture it.
    final ActivityRequest request = bestGuessRequest;
    handler.post(new Runnable() {
      @Override
      public void run() {
        listener.onTimestamped(request, when);
        guard.release();
      }
    });
  }

  /**
   * Enable single updates
   */
  public synchronized void requestSingleUpdates(long timeout,
      TimestampedListener listener,
      MessageScheduler handler) {
    // On an unsupported device the call does nothing: no listener is stored and no receiver is
    // registered.
    if (deviceState.isAvailable()) {
      this.singleListener = listener;
      this.singleHandler = handler;
      this.receiverRegistrar.register(activityReceiver,
          new IntentFilter(buildAction(true)));
      // Requested with a fixed 1000 ms detection interval; nothing here cancels the request after
      // a result arrives, so removeSingleUpdates is what stops it.
      this.scheduler
          .requestActivityUpdates(1000L, createPendingIntent(true))
          .addOnFailureListener(
        new OnFailureListener() {
          @Override
          public void onFailure(Exception ex) {
            // Failure is only logged; the slot stays set and the receiver stays registered.
            logger.error(ex, "Failed to request single Motion Activity Updates");
          }
        });
    }
  }

  /**
   * Remove single updates previously registered
   */
  public synchronized void removeSingleUpdates() {
    // The slot is cleared before unregisterReceivers so its check sees this slot as empty; the
    // receiver is dropped only if the continuous slot is empty too.
    this.singleListener = null;
    this.singleHandler = null;
    unregisterReceivers();
    // On an unsupported device no removal is sent, but the slot and receiver are still cleaned up.
    if (deviceState.isAvailable()) {
      this.scheduler.removeActivityUpdates(createPendingIntent(true))
          .addOnFailureListener(
        new OnFailureListener() {
          @Override
          public void onFailure(Exception ex) {
            logger.error(ex, "Failed to remove single Motion Activity Updates");
          }
        });
    }
  }

  /**
   * Enable continuous updates
   */
  public synchronized void requestContinuousUpdates(long interval,
      TimestampedListener listener,
      MessageScheduler handler) {
    if (deviceState.isAvailable()) {
      this.continuousListener = listener;
      this.continuousHandler = handler;
      this.receiverRegistrar.register(activityReceiver,
          new IntentFilter(buildAction(false)));
      // Uses the caller's interval; the continuous PendingIntent's action lacks ".single", so this
      // request is distinct from any single request.
      this.scheduler
          .requestActivityUpdates(interval, createPendingIntent(false))
          .addOnFailureListener(
        new OnFailureListener() {
          @Override
          public void onFailure(Exception ex) {
            logger.error(ex, "Failed to request continuous Motion Activity Updates");
          }
        });
    }
  }

  /**
   * Remove continuous updates previously registered
   */
  public synchronized void removeContinuousUpdates() {
    // Mirrors removeSingleUpdates: clear first, so the receiver survives while the single slot is
    // still in use.
    this.continuousListener = null;
    this.continuousHandler = null;
    unregisterReceivers();
    if (deviceState.isAvailable()) {
      this.scheduler.removeActivityUpdates(createPendingIntent(false))
          .addOnFailureListener(
        new OnFailureListener() {
          @Override
          public void onFailure(Exception ex) {
            logger.error(ex, "Failed to remove continuous Motion Activity Updates");
          }
        });
    }
  }

  private synchronized void unregisterReceivers() {
    if (singleListener == null && continuousListener == null) {
      // there are no more listeners, so unregister the receiver
      this.receiverRegistrar.unregister(activityReceiver);
    }
  }

  /**
   * One receiver instance serves both slots; each request registers it with that slot's action
   * filter, and it reports looper as its handler.
   */
  private final BaseReceiver activityReceiver =
      new BaseReceiver() {
        @Override
        protected MessageScheduler getHandler() {
          return looper;
        }

        @Override
        public String getLogName() {
          return "ActivityChangedReceiver";
        }

        @Override
        public void onReceiveInternal(Context context, Intent intent) {
          // The single action is the continuous action plus ".single", so it never satisfies the
          // second branch's suffix test; a single result arriving with an empty single slot is
          // dropped rather than handed to the continuous listener.
          if (intent.getAction() != null &&
              intent.getAction().endsWith(".single") &&
                  singleListener != null && singleHandler != null) {
            handleActivityResult(singleListener, intent, singleHandler);
          } else if (intent.getAction() != null &&
              intent.getAction().endsWith("com.dortelor.ACTION_ACTIVITY_CHANGED") && continuousListener != null &&
                  continuousHandler != null) {
            handleActivityResult(continuousListener, intent, continuousHandler);
          }
        }
      };

  /**
   * Returns the listed-type activity with the highest confidence, or null when none has confidence
   * above zero; on a tie the first one seen wins because the comparison is strict.
   */
  private static DetectedActivity findHighestMatch(ActivityRecognitionResult result,
      List<Integer> activities) {
    DetectedActivity highestMatch = null;
    int highestConfidence = 0;

    for (DetectedActivity activity : result.getProbableActivities()) {
      if (activities.contains(activity.getType()) &&
          activity.getConfidence() > highestConfidence) {
        highestMatch = activity;
        highestConfidence = activity.getConfidence();
      }
    }

    return highestMatch;
  }

  // known activity types pass through unchanged, anything else counts as unknown
  private static int mapActivityType(int googleActivityType) {
    switch (googleActivityType) {
      case DetectedActivity.IN_VEHICLE:
      case DetectedActivity.ON_BICYCLE:
      case DetectedActivity.ON_FOOT:
      case DetectedActivity.STILL:
      case DetectedActivity.TILTING:
      case DetectedActivity.WALKING:
      case DetectedActivity.RUNNING:
        return googleActivityType;
      default:
        return DetectedActivity.UNKNOWN;
    }
  }

  /**
   * Value used for duplicate detection, where equals compares all three fields.
   */
  private final class ActivityRecord {
    long timestamp;
    int activityType;
    int confidence;

    public ActivityRecord(long timestamp, int activityType, int confidence) {
      this.timestamp = timestamp;
      this.activityType = activityType;
      this.confidence = confidence;
    }

    @Override
    public boolean equals(Object obj) {
      if (this == obj)
        return true;
      if (!(obj instanceof ActivityRecord)) {
        return false;
      }
      ActivityRecord other = (ActivityRecord) obj;
      return this.timestamp == other.timestamp && this.activityType == other.activityType &&
          this.confidence == other.confidence;
    }
  }
}
