/*
 * Builds the event requirements for the moving-state handler: a map from event classes to a long
 * value. getRequiredEvents reads the moving-state evaluator's extra parameters, turns a numeric
 * code from them into an event class, and pairs that class with the window length. If the
 * parameters are absent or the code maps to no class, the map is empty.
 */
package com.dortelor.sdk.movingstate;

import com.dortelor.com.microsoft.thrifty.u3504u4307u1d83u6bbu3f3ub2au3bfdu3e72u3533uad0ucabu3fd9u425fu176au416eu2161u17a9u183bu39d8u3d47u1c5eu7dau30c3u1516u6cau1908u435u3d1au2c3du1f34u16dau2094u2c81u3954u372bu3f5u4071ud35u3b36u1124u3e13u2cb0u3dd3u1da7u178au3ae1u13c2u1e7cu310cu7;
import com.dortelor.sdk.events.AbstractEventHandler;
import com.dortelor.sdk.events.EventRequirements;
import com.dortelor.sdk.events.EventThriftUtil;
import com.dortelor.sdk.util.Optional;
import com.dortelor.sdk.util.Scheduler;
import java.util.HashMap;
import java.util.Map;
import unnamed.ConfigurationManager;
import unnamed.MovingStateEvaluator;
import unnamed.OffTheGridHandler;
import unnamed.SdkInitializedEvent;

public class MovingStateDetector implements OffTheGridHandler {

    private final ConfigurationManager configurationManager;
    private long lastEventTime = 0L;


    @Override
    public Map<Class<? extends u3504u4307u1d83u6bbu3f3ub2au3bfdu3e72u3533uad0ucabu3fd9u425fu176au416eu2161u17a9u183bu39d8u3d47u1c5eu7dau30c3u1516u6cau1908u435u3d1au2c3du1f34u16dau2094u2c81u3954u372bu3f5u4071ud35u3b36u1124u3e13u2cb0u3dd3u1da7u178au3ae1u13c2u1e7cu310cu7>, Long> getRequiredEvents() {
        // A new map is built on each call, so callers get their own mutable copy holding at most
        // one entry.
        Map<Class<? extends u3504u4307u1d83u6bbu3f3ub2au3bfdu3e72u3533uad0ucabu3fd9u425fu176au416eu2161u17a9u183bu39d8u3d47u1c5eu7dau30c3u1516u6cau1908u435u3d1au2c3du1f34u16dau2094u2c81u3954u372bu3f5u4071ud35u3b36u1124u3e13u2cb0u3dd3u1da7u178au3ae1u13c2u1e7cu310cu7>, Long> required = new HashMap<>();

        // Look up the evaluator's extra parameters.
        Optional<EventRequirements.MovingStateEvaluatorBundle> evaluatorBundle = parameterProvider.getExtraParameters(MovingStateEvaluator.CONFIG_KEY, null, false);
        if (evaluatorBundle.isPresent()) {
            // The value from getTimeoutMillis3 is used only as a lookup code here, not as a
            // duration.
            Class<?> evaluatorEventCls = EventThriftUtil.getClassForCode(evaluatorBundle.orNull().getTimeoutMillis3());
            if (evaluatorEventCls != null) {
                // This generic cast is unchecked at runtime because of erasure, so a non-matching
                // class is not rejected here.
                required.put((Class<? extends u3504u4307u1d83u6bbu3f3ub2au3bfdu3e72u3533uad0ucabu3fd9u425fu176au416eu2161u17a9u183bu39d8u3d47u1c5eu7dau30c3u1516u6cau1908u435u3d1au2c3du1f34u16dau2094u2c81u3954u372bu3f5u4071ud35u3b36u1124u3e13u2cb0u3dd3u1da7u178au3ae1u13c2u1e7cu310cu7>) evaluatorEventCls, evaluatorBundle.orNull().getWindowLength());
            }
        }

        // An empty map means nothing is required, not that the lookup failed.
        return required;
    }

}
