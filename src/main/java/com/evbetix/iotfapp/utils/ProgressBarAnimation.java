/*
 * Animates a ProgressBar between two values by setting its progress on each animation frame.
 */
package com.evbetix.iotfapp.utils;

import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ProgressBar;

/*
ProgressBarAnimation to animate a progress bar from one value to another
 */
public class ProgressBarAnimation extends Animation {
    private ProgressBar keyTools;
    private float startValue;
    private float endValue;

    public ProgressBarAnimation(ProgressBar progressBar, float from, float to) {
        keyTools = progressBar;
        startValue = from;
        endValue = to;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation transformation) {
        super.applyTransformation(interpolatedTime, transformation);
        // interpolatedTime runs from 0 to 1, and the int cast truncates: from 0 to 10 at 0.55
        // gives 5.5, shown as 5.
        float value = startValue + (endValue - startValue) * interpolatedTime;
        keyTools.setProgress((int) value);
    }
}
