package com.dortelor.sdk;

import android.content.Context;

import com.dortelor.core.model.thrift.SdkConfiguration;
import com.dortelor.sdk.events.EventBus;
import com.dortelor.sdk.events.EventHandler;
import com.dortelor.sdk.events.EventThriftUtil;
import com.dortelor.sdk.events.SdkEvent;
import com.dortelor.sdk.processguard.ProcessGuardManager;
import com.dortelor.sdk.services.ServiceManager;
import com.dortelor.sdk.task.TaskManager;
import com.dortelor.sdk.util.Clock;
import com.dortelor.sdk.util.MainThreadPoster;
import com.dortelor.sdk.util.MessageScheduler;
import com.dortelor.sdk.util.WakelockManager;

import unnamed.AppIdStore;
import unnamed.Authenticator;
import unnamed.ConfigurationManager;
import unnamed.ConfigurationUpdateTask;
import unnamed.EventRegistry;
import unnamed.OffTheGridManager;
import unnamed.ServiceLocator;
import unnamed.TokenData;

/**
 * The SDK's entry point. Call {@link #init} in the app's Application.onCreate(): it builds the
 * components, authenticates the app with its id and secret, loads the remote configuration and
 * honours its kill switch. {@link #start()} and {@link #stop()} then switch the SDK's work on and
 * off.
 */
@InjectUsing(componentName = "Dortelor", handlerName = "Dortelor")
public final class Dortelor {

    /**
     * Told on the main thread how init ended.
     */
    public interface InitCallback {
        void onSuccess();

        void onFailure(String reason);
    }

    private static Dortelor instance;

    private final Context context;
    private volatile InitState initState = InitState.NOT_INITIALIZED;
    private volatile boolean started;

    private Dortelor(Context context) {
        this.context = context;
    }

    /**
     * One SDK per application: a new application (a new process) starts uninitialized and owns
     * the SDK once it calls init; a former application's callers find theirs uninitialized.
     */
    public static synchronized Dortelor getInstance(Context context) {
        Context application = context.getApplicationContext();
        if (instance == null) {
            instance = new Dortelor(application);
        }
        return instance.context == application ? instance : new Dortelor(application);
    }

    private static synchronized Dortelor attach(Context context) {
        Context application = context.getApplicationContext();
        if (instance == null || instance.context != application) {
            instance = new Dortelor(application);
        }
        return instance;
    }

    public InitState getInitState() {
        return initState;
    }

    public boolean isStarted() {
        return started;
    }

    public static void init(Context context, final SdkConfig config, final InitCallback callback) {
        final Dortelor sdk = attach(context);
        synchronized (sdk) {
            if (sdk.initState != InitState.NOT_INITIALIZED) {
                return;
            }
            sdk.initState = InitState.INIT_IN_PROGRESS;
        }
        ServiceLocator.init(context, config);
        final MessageScheduler handler = ServiceLocator.get(MessageScheduler.class, Dortelor.class);
        handler.post(new Runnable() {
            @Override
            public void run() {
                EventRegistry.subscribeKillswitchHandlers();
                // A configuration update can switch the running SDK off.
                ServiceLocator.get(EventBus.class).subscribe(SdkEvent.TYPE_CONFIGURATION_UPDATED, new EventHandler(handler, "Dortelor") {
                    @Override
                    public void onEvent(SdkEvent event) {
                        if (sdk.initState == InitState.INITIALIZED && ServiceLocator.get(ConfigurationManager.class).checkKillSwitch()) {
                            sdk.halt();
                        }
                    }
                });
                ServiceLocator.get(Authenticator.class).authenticate(config, new Authenticator.TokenResultHandler() {
                    @Override
                    public void onSuccess(SdkConfiguration configuration, boolean newlyAuthenticated) {
                        ConfigurationManager configurationManager = ServiceLocator.get(ConfigurationManager.class);
                        if (configuration != null) {
                            configurationManager.updateConfig(configuration);
                            sdk.finishInit(callback);
                        } else {
                            // Already authenticated: the configuration may have changed since.
                            configurationManager.requestUpdate(new ConfigurationManager.Callback() {
                                @Override
                                public void onFinished(boolean updated) {
                                    sdk.finishInit(callback);
                                }
                            });
                        }
                    }

                    @Override
                    public void onFailure(int code, String message, SdkConfiguration configuration) {
                        if (configuration != null) {
                            ServiceLocator.get(ConfigurationManager.class).updateConfig(configuration);
                        }
                        sdk.initState = InitState.NOT_INITIALIZED;
                        sdk.report(callback, message);
                    }
                });
            }
        });
    }

    private void finishInit(InitCallback callback) {
        if (ServiceLocator.get(ConfigurationManager.class).checkKillSwitch()) {
            halt();
            report(callback, "Kill switch active: " + ServiceLocator.get(ConfigurationManager.class).getKillSwitchAction());
        } else {
            // The configuration is fetched again every 8 hours.
            ServiceLocator.get(ConfigurationUpdateTask.class).schedule(false);
            // The event log is uploaded every 4 hours.
            ServiceLocator.get(com.dortelor.sdk.events.EventUploadTask.class).schedule(false);
            ServiceLocator.get(com.dortelor.sdk.logging.LogUploadTask.class).schedule(false);
            initState = InitState.INITIALIZED;
            report(callback, null);
        }
    }

    /**
     * The kill switch: every component stops and forgets its state, and the SDK stays
     * uninitialized until a later init finds it lifted.
     */
    private void halt() {
        stop();
        ServiceLocator.get(TaskManager.class).unscheduleTask("ConfigurationUpdateTask");
        ServiceLocator.get(TaskManager.class).unscheduleTask("EventUploadTask");
        ServiceLocator.get(TaskManager.class).unscheduleTask("LogUploadTask");
        EventRegistry.dispatchKillswitch();
        initState = InitState.NOT_INITIALIZED;
    }

    /**
     * The user id the backend knows the SDK user by, or null before authentication.
     */
    public String getUserId() {
        if (ServiceLocator.getInstance() == null) {
            return null;
        }
        TokenData tokenData = ServiceLocator.get(AppIdStore.class).getConfig().orNull();
        return tokenData != null ? tokenData.personId : null;
    }

    /**
     * Starts the SDK's work: its background service keeps the process alive while it runs.
     */
    public synchronized boolean start() {
        if (initState != InitState.INITIALIZED) {
            return false;
        }
        if (!started) {
            started = true;
            ServiceLocator.get(ServiceManager.class).startBackgroundService("Dortelor");
            // The start is recorded; the off-the-grid manager checks what keeps the SDK from
            // collecting.
            ServiceLocator.get(EventBus.class).publish(ServiceLocator.get(EventThriftUtil.class).buildWifiScanEvent(Clock.now(), null));
            ServiceLocator.get(MessageScheduler.class, OffTheGridManager.class).post(new Runnable() {
                @Override
                public void run() {
                    ServiceLocator.get(OffTheGridManager.class).checkLocationPermission();
                }
            });
        }
        return true;
    }

    public synchronized void stop() {
        if (ServiceLocator.getInstance() == null) {
            return;
        }
        if (started) {
            ServiceLocator.get(EventBus.class).publish(ServiceLocator.get(EventThriftUtil.class).toThriftEventFromTimestamp(Clock.now()));
        }
        started = false;
        ServiceLocator.get(ServiceManager.class).stopAll();
        ServiceLocator.get(ProcessGuardManager.class).releaseAllGuards();
        ServiceLocator.get(WakelockManager.class).releaseAll();
    }

    private void report(final InitCallback callback, final String failure) {
        if (callback == null) {
            return;
        }
        MainThreadPoster.postIfInitialized(false, new Runnable() {
            @Override
            public void run() {
                if (failure == null) {
                    callback.onSuccess();
                } else {
                    callback.onFailure(failure);
                }
            }
        });
    }
}
