/*
 * Static helpers that claim fragments use to show a DialogFragment, stretch its window to full
 * screen, wire a toolbar whose back arrow dismisses it, animate content in, capture key presses
 * and dismiss a dialog after a delay. The helpers keep no state of their own and only act on the
 * views, dialogs and fragments passed in. scheduleDismiss hands the actual dismissal to
 * DismissTask.
 */
package com.evbetix.iotfapp.claims.claims_lite;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.evbetix.iotfapp.R;

import java.util.Timer;
import java.util.TimerTask;

public final class DialogHelper {
    public static void animateTranslationIn(BaseClaimFragment claimsFragment, View targetView) {
        // Translation runs from 50 px below the layout position back to 0 over one second, so the
        // view slides upward into place.
        ValueAnimator animator = ValueAnimator.ofFloat(50f, 0f);
        animator.setDuration(1000);
        animator.start();
        animator.addUpdateListener(animation -> targetView.setTranslationY((float) animation.getAnimatedValue()));
    }

    public static void bindKeyListener(BaseClaimFragment claimsFragment, View targetView, View.OnKeyListener listener) {
        // A view gets key events only while it has focus, so it is made focusable in touch mode
        // and focused before the listener is attached.
        targetView.setFocusableInTouchMode(true);
        targetView.requestFocus();
        targetView.setOnKeyListener(listener);
    }

    public static void scheduleDismiss(BaseClaimFragment claimsFragment, Dialog d) {
        // The task runs 500 ms later on this new Timer's background thread, not the main thread.
        // Each call starts its own Timer, which is cancelled once the task has run.
        final Timer timer = new Timer();
        final TimerTask dismissTask = new DismissTask(claimsFragment, d);
        // The wrapper cancels the Timer in finally, so its thread ends even if dismiss throws.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                try {
                    dismissTask.run();
                } finally {
                    timer.cancel();
                }
            }
        }, 500);
    }

    /**
     * Returns null when the layout has no my_toolbar view; the title then goes nowhere.
     */
    public static Toolbar findToolbar(BaseClaimFragment claimsFragment, String toolbarTitle, View ll, DialogFragment fragment) {
        Toolbar myToolbar = ll.findViewById(R.id.my_toolbar);
        if (myToolbar != null) {
            TextView tvTitle = myToolbar.findViewById(R.id.toolbar_title);
            myToolbar.setNavigationIcon(R.drawable.ic_chevron_left_black_24dp);
            myToolbar.setNavigationOnClickListener(v -> fragment.dismiss());
            // The built-in title is cleared so only the custom toolbar_title TextView shows text.
            myToolbar.setTitle("");
            if (tvTitle != null) {
                tvTitle.setText(toolbarTitle);
            }
        }
        return myToolbar;
    }

    public static void animateScale(BaseClaimFragment claimsFragment, View targetView, int mShortAnimationDuration) {
        // Scale grows from half to full size while alpha fades in from fully transparent.
        ObjectAnimator anim = ObjectAnimator.ofPropertyValuesHolder(targetView,
                PropertyValuesHolder.ofFloat(View.SCALE_X, .5f, 1f),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, .5f, 1f),
                PropertyValuesHolder.ofFloat(View.ALPHA, 0.0f, 1.0f));
        // Overshoot makes the view briefly grow past full size before settling at 1.
        anim.setInterpolator(new OvershootInterpolator());
        anim.setDuration(mShortAnimationDuration);
        anim.start();
    }

    public static void showFragment(BaseClaimFragment claimsFragment, FragmentActivity activity, DialogFragment fragment) {
        // The class name is the tag, so two instances of one class share a tag.
        fragment.show(activity.getSupportFragmentManager(), fragment.getClass().getName());
    }

    public static void setupDialogWindow(BaseClaimFragment claimsFragment, Dialog d) {
        // -1 is MATCH_PARENT: the dialog fills the screen
        d.getWindow().setLayout(-1, -1);
        // Enter and exit transitions for this dialog come from the MyAnimation_Window style.
        d.getWindow().setWindowAnimations(R.style.MyAnimation_Window);
    }
}
