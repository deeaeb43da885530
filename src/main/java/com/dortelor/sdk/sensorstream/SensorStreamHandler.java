package com.dortelor.sdk.sensorstream;

import com.dortelor.sdk.InjectUsing;
import com.dortelor.sdk.events.EventBus;
import com.dortelor.sdk.events.EventHandler;
import com.dortelor.sdk.events.SdkEvent;
import com.dortelor.sdk.util.Scheduler;
import com.microsoft.thrifty.Struct;

import java.util.Collections;
import java.util.Map;

import unnamed.DataPacket;
import unnamed.OffTheGridHandler;

/**
 * Runs the continuous sensor stream while a trip wants it: code 1 starts it with the trigger's
 * sensor configuration, code 2 (detection reset or stopped) stops it.
 */
@InjectUsing(componentName = "SensorStreamHandler", handlerName = "SensorStreamHandler")
public class SensorStreamHandler implements OffTheGridHandler {

    private final EventBus eventBus;
    private final ContinuousSensorStream stream;
    private final Scheduler scheduler;

    public SensorStreamHandler(EventBus eventBus, ContinuousSensorStream stream, Scheduler scheduler) {
        this.eventBus = eventBus;
        this.stream = stream;
        this.scheduler = scheduler;
    }

    @Override
    public void subscribe() {
        EventHandler handler = new EventHandler(scheduler, "SensorStreamHandler") {
            @Override
            public void onEvent(SdkEvent event) {
                if (event.getType() == SdkEvent.TYPE_SENSORS_START) {
                    stream.start((DataPacket) event.getPayload());
                } else {
                    stream.stop();
                }
            }
        };
        eventBus.subscribe(SdkEvent.TYPE_SENSORS_START, handler);
        eventBus.subscribe(SdkEvent.TYPE_SENSORS_STOP, handler);
    }

    @Override
    public void onKillswitchActivated() {
        stream.stop();
    }

    @Override
    public Map<Class<? extends Struct>, Long> getRequiredEvents() {
        return Collections.emptyMap();
    }
}
