package com.dortelor.sdk.movingstate;

import com.dortelor.com.microsoft.thrifty.u3504u4307u1d83u6bbu3f3ub2au3bfdu3e72u3533uad0ucabu3fd9u425fu176au416eu2161u17a9u183bu39d8u3d47u1c5eu7dau30c3u1516u6cau1908u435u3d1au2c3du1f34u16dau2094u2c81u3954u372bu3f5u4071ud35u3b36u1124u3e13u2cb0u3dd3u1da7u178au3ae1u13c2u1e7cu310cu7;
import com.dortelor.core.model.thrift.DetectionTrigger;
import com.dortelor.sdk.events.EventBus;
import com.dortelor.sdk.services.ServiceForegroundMode;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import unnamed.ConfigurationManager;
import unnamed.DetectionRestartMessage;
import unnamed.DetectionResumeMessage;
import unnamed.DetectionStartMessage;
import unnamed.ExternalTripStartMessage;
import unnamed.ForegroundServiceRequest;
import unnamed.OffTheGridHandler;
import unnamed.ServiceStatusMessage;
import unnamed.TriggerConfig;

public class MovingStateDetector implements OffTheGridHandler {

    private final ConfigurationManager mConfigurationManager;

    /**
     * Derives the detection trigger from the type of the incoming message and
     * (re)configures the detectors and the detection service for it.
     */
    static void handleTriggerMessage(MovingStateDetector detector,
            u3504u4307u1d83u6bbu3f3ub2au3bfdu3e72u3533uad0ucabu3fd9u425fu176au416eu2161u17a9u183bu39d8u3d47u1c5eu7dau30c3u1516u6cau1908u435u3d1au2c3du1f34u16dau2094u2c81u3954u372bu3f5u4071ud35u3b36u1124u3e13u2cb0u3dd3u1da7u178au3ae1u13c2u1e7cu310cu7 message) {
        // A null message changes nothing, not even the stored trigger.
        if (message != null) {
            Class messageClass = message.getClass();
            DetectionTrigger trigger;
            // The match is on the exact runtime class, so a subclass of these messages does not
            // count and ends up with a null trigger.
            if (Arrays.asList(new Class[]{DetectionStartMessage.class, DetectionRestartMessage.class, DetectionResumeMessage.class}).contains(messageClass)) {
                trigger = DetectionTrigger.SDK;
            } else if (ExternalTripStartMessage.class == messageClass) {
                trigger = DetectionTrigger.EXTERNAL;
            } else {
                trigger = null;
            }
            // The field is overwritten even when the trigger is null, so an unrecognized message
            // clears any earlier trigger.
            detector.mTrigger = trigger;
            // Detectors are configured only when the trigger has at least one enabled detector. A
            // null trigger or an empty set resets the detection config instead.
            if (trigger != null
                    && !detector.mConfigurationManager.getEnabledDetectors(trigger)
                    .isEmpty()) {
                EventBus eventBus = detector.mEventBus;
                TriggerConfig config = detector.mConfigurationManager.getTriggerConfig(trigger);
                eventBus.post(new u3504u4307u1d83u6bbu3f3ub2au3bfdu3e72u3533uad0ucabu3fd9u425fu176au416eu2161u17a9u183bu39d8u3d47u1c5eu7dau30c3u1516u6cau1908u435u3d1au2c3du1f34u16dau2094u2c81u3954u372bu3f5u4071ud35u3b36u1124u3e13u2cb0u3dd3u1da7u178au3ae1u13c2u1e7cu310cu7(1,
                        config));
            } else {
                detector.resetDetectionConfig();
            }
            if (trigger != null
                    && detector.mConfigurationManager.isServiceEnabled(trigger)) {
                // Only a restart or an external trip start forces the service request. A plain
                // start or resume leaves forced false.
                boolean forced = DetectionRestartMessage.class == messageClass || trigger == DetectionTrigger.EXTERNAL;
                EventBus eventBus = detector.mEventBus;
                ConfigurationManager configurationManager = detector.mConfigurationManager;
                ForegroundServiceRequest serviceRequest = ForegroundServiceRequest.create(detector.getClass()
                        .getName(),
                        TimeUnit.SECONDS.toMillis(configurationManager.getServiceTimeoutSeconds(trigger)
                        .shortValue()),
                        configurationManager.isForegroundEnabled(trigger)
                        ? ServiceForegroundMode.ENABLED : ServiceForegroundMode.O_ONLY, forced,
                        configurationManager.getServiceConfig(trigger));
                eventBus.post(new u3504u4307u1d83u6bbu3f3ub2au3bfdu3e72u3533uad0ucabu3fd9u425fu176au416eu2161u17a9u183bu39d8u3d47u1c5eu7dau30c3u1516u6cau1908u435u3d1au2c3du1f34u16dau2094u2c81u3954u372bu3f5u4071ud35u3b36u1124u3e13u2cb0u3dd3u1da7u178au3ae1u13c2u1e7cu310cu7(15,
                        serviceRequest));
                // The status listener is subscribed each time the service is requested and is
                // dropped in the else branch below.
                detector.mEventBus.subscribe(ServiceStatusMessage.class,
                        detector.mServiceStatusListener);
                detector.mEventBus.post(new u3504u4307u1d83u6bbu3f3ub2au3bfdu3e72u3533uad0ucabu3fd9u425fu176au416eu2161u17a9u183bu39d8u3d47u1c5eu7dau30c3u1516u6cau1908u435u3d1au2c3du1f34u16dau2094u2c81u3954u372bu3f5u4071ud35u3b36u1124u3e13u2cb0u3dd3u1da7u178au3ae1u13c2u1e7cu310cu7(65));
            } else {
                // The service is stopped before its status events are unsubscribed.
                detector.stopService();
                detector.unsubscribeServiceEvents();
            }
            // Each block below posts one event of a pair on every call, so each subsystem always
            // gets an explicit on or off, including when the trigger is null.
            if (trigger != null
                    && detector.mConfigurationManager.isMotionActivityEnabled(trigger)) {
                detector.mEventBus.post(new u3504u4307u1d83u6bbu3f3ub2au3bfdu3e72u3533uad0ucabu3fd9u425fu176au416eu2161u17a9u183bu39d8u3d47u1c5eu7dau30c3u1516u6cau1908u435u3d1au2c3du1f34u16dau2094u2c81u3954u372bu3f5u4071ud35u3b36u1124u3e13u2cb0u3dd3u1da7u178au3ae1u13c2u1e7cu310cu7(21));
            } else {
                detector.mEventBus.post(new u3504u4307u1d83u6bbu3f3ub2au3bfdu3e72u3533uad0ucabu3fd9u425fu176au416eu2161u17a9u183bu39d8u3d47u1c5eu7dau30c3u1516u6cau1908u435u3d1au2c3du1f34u16dau2094u2c81u3954u372bu3f5u4071ud35u3b36u1124u3e13u2cb0u3dd3u1da7u178au3ae1u13c2u1e7cu310cu7(22));
            }
            if (trigger != null
                    && detector.mConfigurationManager.isTripDetectionEnabled(trigger)) {
                // This is true for restart, resume and external trip start, and false only for
                // DetectionStartMessage.
                boolean startedByMessage = messageClass == null ? false : Arrays.asList(new Class[]{DetectionRestartMessage.class, DetectionResumeMessage.class, ExternalTripStartMessage.class}).contains(messageClass);
                EventBus eventBus = detector.mEventBus;
                Boolean startedByMessageValue = startedByMessage;
                eventBus.post(new u3504u4307u1d83u6bbu3f3ub2au3bfdu3e72u3533uad0ucabu3fd9u425fu176au416eu2161u17a9u183bu39d8u3d47u1c5eu7dau30c3u1516u6cau1908u435u3d1au2c3du1f34u16dau2094u2c81u3954u372bu3f5u4071ud35u3b36u1124u3e13u2cb0u3dd3u1da7u178au3ae1u13c2u1e7cu310cu7(9,
                        startedByMessageValue));
            } else {
                detector.mEventBus.post(new u3504u4307u1d83u6bbu3f3ub2au3bfdu3e72u3533uad0ucabu3fd9u425fu176au416eu2161u17a9u183bu39d8u3d47u1c5eu7dau30c3u1516u6cau1908u435u3d1au2c3du1f34u16dau2094u2c81u3954u372bu3f5u4071ud35u3b36u1124u3e13u2cb0u3dd3u1da7u178au3ae1u13c2u1e7cu310cu7(10));
            }
            if (trigger != null
                    && detector.mConfigurationManager.isLocationDetectionEnabled(trigger)) {
                detector.mEventBus.post(new u3504u4307u1d83u6bbu3f3ub2au3bfdu3e72u3533uad0ucabu3fd9u425fu176au416eu2161u17a9u183bu39d8u3d47u1c5eu7dau30c3u1516u6cau1908u435u3d1au2c3du1f34u16dau2094u2c81u3954u372bu3f5u4071ud35u3b36u1124u3e13u2cb0u3dd3u1da7u178au3ae1u13c2u1e7cu310cu7(12));
            } else {
                detector.mEventBus.post(new u3504u4307u1d83u6bbu3f3ub2au3bfdu3e72u3533uad0ucabu3fd9u425fu176au416eu2161u17a9u183bu39d8u3d47u1c5eu7dau30c3u1516u6cau1908u435u3d1au2c3du1f34u16dau2094u2c81u3954u372bu3f5u4071ud35u3b36u1124u3e13u2cb0u3dd3u1da7u178au3ae1u13c2u1e7cu310cu7(13));
            }
            // Both outcomes are tagged "DetectorManager" and differ only in the event code.
            if (trigger != null) {
                detector.mEventBus.post(new u3504u4307u1d83u6bbu3f3ub2au3bfdu3e72u3533uad0ucabu3fd9u425fu176au416eu2161u17a9u183bu39d8u3d47u1c5eu7dau30c3u1516u6cau1908u435u3d1au2c3du1f34u16dau2094u2c81u3954u372bu3f5u4071ud35u3b36u1124u3e13u2cb0u3dd3u1da7u178au3ae1u13c2u1e7cu310cu7(48,
                        "DetectorManager"));
            } else {
                detector.mEventBus.post(new u3504u4307u1d83u6bbu3f3ub2au3bfdu3e72u3533uad0ucabu3fd9u425fu176au416eu2161u17a9u183bu39d8u3d47u1c5eu7dau30c3u1516u6cau1908u435u3d1au2c3du1f34u16dau2094u2c81u3954u372bu3f5u4071ud35u3b36u1124u3e13u2cb0u3dd3u1da7u178au3ae1u13c2u1e7cu310cu7(49,
                        "DetectorManager"));
            }
            // These hooks run after every event above has been posted, and they run even when the
            // trigger is null.
            detector.onTriggerChanged(trigger);
            detector.onDetectionTriggerApplied();
        }
    }
}
