/*
 * Runs each broadcast handled by a subclass off the main thread while keeping the process alive
 * for it. onReceive checks that the SDK is initialized, takes a wake lock unless the sender
 * already took one through sendTrackedBroadcast and tagged the intent, calls goAsync, and
 * schedules a watchdog on the background handler. It then posts onReceiveInternal to the receiver
 * handler. Whichever of the posted task or the watchdog runs first finishes the pending result
 * through the shared pendingResults list. The static lists are guarded by synchronizing on
 * themselves.
 */
package com.dortelor.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Debug;
import android.os.Looper;
import android.util.Log;

import com.dortelor.sdk.events.CallEventList;
import com.dortelor.sdk.events.EventThriftUtil;
import com.dortelor.sdk.logging.Logger;
import com.dortelor.sdk.util.BackgroundHandlerProvider;
import com.dortelor.sdk.util.BroadcastReceiverHandlerProvider;
import com.dortelor.sdk.util.Clock;
import com.dortelor.sdk.util.MessageScheduler;
import com.dortelor.sdk.util.WakelockManager;

import java.util.ArrayList;
import java.util.List;

import unnamed.ServiceLocator;
import unnamed.SyncFlag;

/**
 * Base implementation of a {@link BroadcastReceiver}.
 *
 * Checks the SDK initialization, keeps the broadcast alive through {@link #goAsync()},
 * holds a wake lock and runs {@link BaseReceiver#onReceiveInternal(Context, Intent)}
 * on the SDK handler.
 */
public abstract class BaseReceiver extends BroadcastReceiver {

  /**
   * Results from goAsync that are not yet finished; removal under the lock decides which caller
   * finishes a result, so the task and the watchdog never both finish it.
   */
  private static final List<PendingResult> pendingResults = new ArrayList<>();
  /**
   * Receiver instances whose onReceive is running on the main thread; getActiveReceiverCount
   * reports its size.
   */
  private static final List<BaseReceiver> receivers = new ArrayList<>();

  private Logger logger;

  public static void initialize() {
  }

  private static boolean isForeground(Intent intent) {
    return (intent.getFlags() & Intent.FLAG_RECEIVER_FOREGROUND) != 0;
  }

  public static int getActiveReceiverCount() {
    synchronized (receivers) {
      return receivers.size();
    }
  }

  /***
   * Finishes and clears all pending results.
   */
  public static void finishAllPending() {
    synchronized (pendingResults) {
      for (PendingResult result : pendingResults) {
        result.finish();
      }
      pendingResults.clear();
    }
  }

  /***
   * Finishes the given result if it is still pending.
   */
  static void finishPendingResult(PendingResult result) {
    synchronized (pendingResults) {
      // remove returns true only for the first caller with this result, so any later call with the
      // same result does nothing.
      if (pendingResults.remove(result)) {
        result.finish();
      }
    }
  }

  /***
   * Acquires a wake lock for the broadcast's timeout and sends the intent tagged with it.
   */
  public static void sendTrackedBroadcast(Context context, Intent intent, String tag) {
    // The lock is held for as long as the system gives the receiver, and the extra lets onReceive
    // release this same tag instead of taking a second lock.
    long timeout = getTimeoutMillis(intent);

    WakelockManager resourceTracker = ServiceLocator.get(WakelockManager.class);
    resourceTracker.acquireWithTimeout(tag, timeout);
    intent.putExtra("acquired-wakelock-tag", tag);
    context.sendBroadcast(intent);
  }

  /***
   * Calculate the timeout value according to the intent.
   */
  private static long getTimeoutMillis(Intent intent) {
    final int BACKGROUND_TIMEOUT_SECONDS = 29;
    final int FOREGROUND_TIMEOUT_SECONDS = 9;

    // Example: a foreground intent yields 9 * 1000 = 9000 ms, and any other intent yields 29 *
    // 1000 = 29000 ms.
    return isForeground(intent) ? FOREGROUND_TIMEOUT_SECONDS * 1000 : BACKGROUND_TIMEOUT_SECONDS * 1000;
  }

  private void removeSelf() {
    synchronized (receivers) {
      receivers.remove(this);
    }
  }

  @Override
  public final void onReceive(final Context context, final Intent intent) {
    // Receivers called on the main thread are tracked until onReceive returns.
    synchronized (receivers) {
      if (Looper.myLooper() == Looper.getMainLooper()) {
        receivers.add(this);
      }
    }

    Dortelor sdk = Dortelor.getInstance(context);
    // Returning here happens before goAsync and before any wake lock is taken by this method, so
    // nothing has to be finished or released.
    if (sdk.getInitState() != InitState.INITIALIZED) {
      Log.e("Dortelor", "SDK is not initialized. Make sure to call Dortelor.init() in your Application.onCreate() method.");
      Log.e("Dortelor", this.getClass().getName());
      removeSelf();
      return;
    }

    final ReceiverTask task = new ReceiverTask(context, this);

    task.intent = intent;

    task.logger.warning("Received intent %s", intent);

    task.tag = task.intent != null ? task.intent.getStringExtra("acquired-wakelock-tag") : null;
    if (task.tag == null) {
      // No tag when the intent was not sent through sendTrackedBroadcast.
      task.tag = "BaseReceiver";
      task.resourceTracker.acquireWithTimeout("BaseReceiver", task.timeoutMillis());
    }

    // goAsync keeps the broadcast open after onReceive returns; the result is also recorded in
    // pendingResults so that finishAllPending can close it.
    task.pendingResult = task.acquireResult();

    long startedAt = task.startedAt = Clock.currentTimeMillis();
    PendingResult result = task.pendingResult;
    if (result != null) {
      // The watchdog runs on the background handler, so it can still finish the result when the
      // receiver handler is blocked.
      task.watchdog = new DelayWatchdog(task.sdk,
          task.eventUtil,
          task.callEvents,
          task.receiver,
          result,
          startedAt);
      task.watchdog.schedule(task.timeoutMillis());
    }

    task.receiver.getHandler().post(new Runnable() {
      @Override
      public void run() {
        task.logExecutionDelay();
        try {
          task.receiver.onReceiveInternal(task.context, task.intent);
        } finally {
          task.cancelWatchdog();
          task.finishResult();
          task.releaseWakelock();
        }
      }
    });
    // Runs right after posting, so the main-thread tracking covers only onReceive itself, not the
    // posted work.
    removeSelf();
  }

  public abstract void onReceiveInternal(Context context, Intent intent);

  public abstract String getLogName();

  protected final Logger getLogger(Context context) {
    // Created on first use and cached per receiver instance.
    if (logger == null) {
      logger = new Logger(context, getLogName(), ServiceLocator.get(SyncFlag.class), ServiceLocator.get(Clock.class));
    }
    return logger;
  }

  protected MessageScheduler getHandler() {
    return BroadcastReceiverHandlerProvider.getHandler();
  }

  /***
   * Holds the state of a single received broadcast.
   */
  private static final class ReceiverTask {
    final BaseReceiver receiver;
    final WakelockManager resourceTracker;
    final Logger logger;
    final Context context;

    private final EventThriftUtil eventUtil;
    private final CallEventList callEvents;
    private final Clock sdk;

    String tag;
    Intent intent;
    DelayWatchdog watchdog;
    PendingResult pendingResult;
    long startedAt;

    private ReceiverTask(Context context, BaseReceiver receiver) {
      this.receiver = receiver;
      this.logger = receiver.getLogger(context);
      // The application context outlives this broadcast, so the posted task can keep using it.
      this.context = context.getApplicationContext();

      this.eventUtil = ServiceLocator.get(EventThriftUtil.class);
      this.callEvents = ServiceLocator.get(CallEventList.class);
      this.sdk = ServiceLocator.get(Clock.class);
      this.resourceTracker = ServiceLocator.get(WakelockManager.class);
    }

    /***
     * Calculates how long the system will allow us for the task to complete.
     */
    long timeoutMillis() {
      // Without an intent, the shorter foreground limit of 9000 ms is used.
      return intent != null ? BaseReceiver.getTimeoutMillis(intent) : 9 * 1000;
    }

    private PendingResult acquireResult() {
      PendingResult result = receiver.goAsync();
      synchronized (pendingResults) {
        pendingResults.add(result);
      }
      return result;
    }

    /***
     * Logs when the task started later than the allowed timeout.
     */
    private void logExecutionDelay() {
      long delay = Clock.currentTimeMillis() - startedAt;
      // Measures the wait from receipt to the handler starting the task; for example, receipt at
      // 1000 and run at 11000 with a 9000 ms limit gives 10000 ms and a warning.
      if (delay > timeoutMillis()) {
        String message = "Broadcast receiver execution delay (" + delay + " ms): "
            + receiver.getClass() + " on handler: " + receiver.getHandler().getContent();
        logger.warning(message);
      }
    }

    private void releaseWakelock() {
      // onReceive sets tag before posting, either to the sender's tag or to BaseReceiver, so the
      // lock taken for this broadcast is the one released.
      if (tag != null) {
        resourceTracker.release(tag);
      }
    }

    private void finishResult() {
      PendingResult result = pendingResult;
      if (result != null) {
        BaseReceiver.finishPendingResult(result);
      }
    }

    private void cancelWatchdog() {
      DelayWatchdog delayWatchdog = watchdog;
      if (delayWatchdog != null) {
        delayWatchdog.cancel();
      }
    }
  }

  /***
   * Finishes the pending result once the timeout elapses and reports the delay.
   */
  private static final class DelayWatchdog implements Runnable {
    private final CallEventList events;
    private final EventThriftUtil eventUtil;
    private final Clock sdk;

    private final BaseReceiver receiver;
    private final PendingResult result;

    private final long timeoutMillis;
    private long scheduledAt;

    private DelayWatchdog(
        Clock sdk,
        EventThriftUtil eventUtil,
        CallEventList events,
        BaseReceiver receiver,
        PendingResult result,
        long timeoutMillis
    ) {
      this.events = events;
      this.eventUtil = eventUtil;
      this.sdk = sdk;
      this.receiver = receiver;
      this.result = result;
      this.timeoutMillis = timeoutMillis;
    }

    private void schedule(long timeout) {
      scheduledAt = timeout;
      BackgroundHandlerProvider.getHandler().scheduleDelayed(this, timeout);
    }

    private void cancel() {
      // Removes the scheduled run, so a task that completes in time submits no event.
      BackgroundHandlerProvider.getHandler().cancel(this);
    }

    @Override
    public final void run() {
      // Finishing first lets the system end the broadcast; if the task already finished the
      // result, this call does nothing.
      BaseReceiver.finishPendingResult(result);

      // onReceive passes the receipt time as the last constructor argument, and schedule stores
      // the delay in scheduledAt, so this reports when more than the delay has passed since
      // receipt. For example, receipt at 1000, a delay of 9000 and a run at 10050 give 9050 >
      // 9000, and an event is submitted.
      if (timeoutMillis > 0 && Clock.currentTimeMillis() - timeoutMillis > scheduledAt) {
        RuntimeException exception = new SdkException("Broadcast receiver execution delay: " +
          receiver.getClass() + " on handler: " + receiver.getHandler().getContent());
        // The event carries the receiver handler thread's current stack, showing where that thread
        // is when the timeout fires.
        exception.setStackTrace(receiver.getHandler().getLooper().getThread().getStackTrace());
        String stackTrace = Log.getStackTraceString(exception);
        events.submit(eventUtil.toThriftMessage(stackTrace, Clock.currentTimeMillis(), Debug.isDebuggerConnected()));
      }
    }
  }
}
