package unnamed;

import android.app.Notification;
import android.content.Context;
import android.os.HandlerThread;
import android.os.Looper;

import com.dortelor.sdk.InjectUsing;
import com.dortelor.sdk.SdkConfig;
import com.dortelor.sdk.logging.Logger;
import com.dortelor.sdk.logging.SyncLogger;
import com.dortelor.sdk.processguard.Guard;
import com.dortelor.sdk.processguard.ProcessGuardManager;
import com.dortelor.sdk.task.AlarmBasedTaskManager;
import com.dortelor.sdk.task.TaskManager;
import com.dortelor.sdk.services.NotificationHelper;
import com.dortelor.sdk.util.Clock;
import com.dortelor.sdk.util.MessageScheduler;
import com.dortelor.sdk.util.Scheduler;
import com.dortelor.sdk.util.SharedPrefsStore;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Map;

/**
 * The SDK's injector: builds each component once from its public constructor, as its
 * {@link InjectUsing} says (logger tag, handler thread, preferences file, data log), and hands
 * out the same instance afterwards.
 */
public final class ServiceLocator {

    private static volatile ServiceLocator instance;
    private static MessageScheduler mainHandler;

    private final Context context;
    private final SdkConfig config;
    private final Map<Class<?>, Object> components = new HashMap<>();
    private final Map<String, MessageScheduler> handlers = new HashMap<>();
    private final NotificationBuilder notificationBuilder;

    private ServiceLocator(Context context, SdkConfig config) {
        this.context = context;
        this.config = config;
        this.notificationBuilder = new NotificationBuilder(context);
    }

    public static void init(Context context, SdkConfig config) {
        ServiceLocator previous;
        synchronized (ServiceLocator.class) {
            previous = instance;
            instance = new ServiceLocator(context.getApplicationContext(), config);
        }
        // Outside the class lock: a component being built holds its locator's lock and may ask
        // for the instance.
        if (previous != null) {
            previous.quitHandlers();
        }
    }

    public static ServiceLocator getInstance() {
        return instance;
    }

    public final SdkConfig get() {
        return config;
    }

    public final NotificationBuilder getNotificationBuilder() {
        return notificationBuilder;
    }

    public static <T> T get(Class<T> type) {
        return getInstance().component(type);
    }

    public static <T> T getService(Class<T> type) {
        return get(type);
    }

    /**
     * The handler thread named by the owner's {@link InjectUsing#handlerName()}.
     */
    public static <T> T get(Class<T> type, Class<?> owner) {
        return type.cast(getInstance().handler(handlerName(owner, owner.getAnnotation(InjectUsing.class))));
    }

    public static <T> T getService(Class<T> type, Class<?> owner) {
        return get(type, owner);
    }

    public static <T> T getHandler(Class<T> type, Class<?> owner) {
        return get(type, owner);
    }

    public static synchronized MessageScheduler getMainHandler() {
        if (mainHandler == null) {
            mainHandler = new MessageScheduler("main", Looper.getMainLooper());
        }
        return mainHandler;
    }

    private synchronized <T> T component(Class<T> type) {
        if (type == Context.class) {
            return type.cast(context);
        }
        Object component = components.get(type);
        if (component == null) {
            // The task manager the SDK runs is the alarm-based one.
            component = type == TaskManager.class ? component(AlarmBasedTaskManager.class) : create(type);
            components.put(type, component);
        }
        return type.cast(component);
    }

    private Object create(Class<?> type) {
        Constructor<?> constructor = null;
        for (Constructor<?> c : type.getDeclaredConstructors()) {
            if (constructor == null || c.getParameterTypes().length > constructor.getParameterTypes().length) {
                constructor = c;
            }
        }
        if (constructor == null) {
            throw new IllegalStateException("No constructor to inject " + type.getName());
        }
        InjectUsing inject = type.getAnnotation(InjectUsing.class);
        Class<?>[] parameters = constructor.getParameterTypes();
        Object[] args = new Object[parameters.length];
        for (int i = 0; i < parameters.length; i++) {
            args[i] = resolve(parameters[i], type, inject);
        }
        try {
            constructor.setAccessible(true);
            return constructor.newInstance(args);
        } catch (InvocationTargetException e) {
            throw new IllegalStateException("Could not build " + type.getName(), e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Could not build " + type.getName(), e);
        }
    }

    private Object resolve(Class<?> parameter, Class<?> owner, InjectUsing inject) {
        String name = inject != null && !inject.componentName().isEmpty()
                ? inject.componentName() : owner.getSimpleName();
        if (parameter == SdkConfig.class) {
            return config;
        } else if (parameter == Logger.class) {
            return new Logger(context, name, component(SyncFlag.class), component(Clock.class));
        } else if (parameter == SyncLogger.class) {
            return new SyncLogger(context, inject.dataLogTag(), component(SyncFlag.class));
        } else if (parameter == Guard.class) {
            return component(ProcessGuardManager.class).createGuard(name,
                    inject == null || inject.guardType() == Guard.Type.REFERENCE_COUNTED);
        } else if (parameter == SharedPrefsStore.class) {
            return new SharedPrefsStore(context, inject.cacheName());
        } else if (parameter == Scheduler.class || parameter == MessageScheduler.class) {
            return handler(handlerName(owner, inject));
        }
        Object service = context.getSystemService(parameter);
        return service != null ? service : component(parameter);
    }

    /** The owner's handler thread: its handler name, else its component name, else its class's simple name. */
    private static String handlerName(Class<?> owner, InjectUsing inject) {
        if (inject != null && !inject.handlerName().isEmpty()) {
            return inject.handlerName();
        }
        return inject != null && !inject.componentName().isEmpty() ? inject.componentName() : owner.getSimpleName();
    }

    private synchronized MessageScheduler handler(String name) {
        MessageScheduler handler = handlers.get(name);
        if (handler == null) {
            HandlerThread thread = new HandlerThread(name);
            thread.start();
            handler = new MessageScheduler(name, thread.getLooper());
            handlers.put(name, handler);
        }
        return handler;
    }

    private synchronized void quitHandlers() {
        for (MessageScheduler handler : handlers.values()) {
            handler.getLooper().quitSafely();
        }
        handlers.clear();
    }

    /**
     * The notification the SDK's foreground service shows.
     */
    public static final class NotificationBuilder {
        private final Context context;
        private Notification notification;

        NotificationBuilder(Context context) {
            this.context = context;
        }

        public synchronized Notification getNotification() {
            if (notification == null) {
                notification = NotificationHelper.createNotification(context);
            }
            return notification;
        }

        public int getNotificationId() {
            return 8541;
        }
    }
}
