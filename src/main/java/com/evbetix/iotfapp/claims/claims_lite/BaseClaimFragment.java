package com.evbetix.iotfapp.claims.claims_lite;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.airbnb.lottie.LottieAnimationView;

import com.evbetix.iotfapp.R;
import com.evbetix.iotfapp.utils.ClaimStatus;

/**
 * The claims screens that show as full-screen dialogs over their activity (help, the claim
 * notification form, its confirmation and its result). Its callers name the activity it is
 * attached to in several ways; each of those fields holds that same activity. DialogHelper does
 * the work of the helpers.
 */
public class BaseClaimFragment extends DialogFragment {

    protected FragmentActivity activity;
    protected FragmentActivity alarmCount;
    protected FragmentActivity parentActivity;
    protected FragmentActivity activityHelper;
    protected FragmentActivity fragmentContext;
    protected FragmentActivity appContext;
    protected FragmentActivity resourceSource;
    protected Resources iconResources;
    /** The default tint of a form field, restored when it loses focus. */
    protected ColorStateList colorStateList;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = alarmCount = parentActivity = activityHelper = fragmentContext = appContext =
                resourceSource = requireActivity();
        iconResources = context.getResources();
        colorStateList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.gray));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getDialog() != null) {
            DialogHelper.setupDialogWindow(this, getDialog());
        }
    }

    public Dialog getBaseDialog() {
        return getDialog();
    }

    public Dialog createDialog() {
        return getDialog();
    }

    /** The screen's toolbar: its title, and a back arrow that closes the given dialog. */
    public Toolbar setupHeader(String title, View view, DialogFragment fragment) {
        return DialogHelper.findToolbar(this, title, view, fragment);
    }

    public Toolbar setHeader(String title, View view, DialogFragment fragment) {
        return setupHeader(title, view, fragment);
    }

    public Toolbar setupToolbar(String title, View view, DialogFragment fragment) {
        return setupHeader(title, view, fragment);
    }

    public void startAnimation(View view, int duration) {
        DialogHelper.animateScale(this, view, duration);
    }

    public void setKeyListener(View view, View.OnKeyListener listener) {
        DialogHelper.bindKeyListener(this, view, listener);
    }

    /** Shows the given screen over the activity. */
    public void createAlertDialog(FragmentActivity activity, DialogFragment fragment) {
        DialogHelper.showFragment(this, activity, fragment);
    }

    /** Closes the given dialog shortly after. */
    public void showDialog(Dialog dialog) {
        DialogHelper.scheduleDismiss(this, dialog);
    }

    public int colorFor(Context context, int colorId) {
        return ContextCompat.getColor(context, colorId);
    }

    public ColorStateList resolveColor(Context context, int colorId) {
        return ColorStateList.valueOf(colorFor(context, colorId));
    }

    /** Shows the loader while a claim is sent. */
    public ClaimStatus createClaimStatus(LottieAnimationView loader) {
        if (loader != null) {
            loader.setVisibility(View.VISIBLE);
        }
        return new ClaimStatus(true);
    }

    /** The claim has its answer: the loader goes. */
    public void bindStatus(ClaimStatus status, LottieAnimationView loader) {
        if (status != null) {
            status.setPending(false);
        }
        if (loader != null) {
            loader.setVisibility(View.GONE);
        }
    }

    /** Shows whether the claim notification was received. */
    public void showResult(FragmentActivity activity, ClaimResult result) {
        createAlertDialog(activity, ClaimNotificationResultFragment.newInstance(result.getCode()));
    }

    /** Slides the form's rows into place. */
    public void setupInputLayout(View rows) {
        DialogHelper.animateTranslationIn(this, rows);
    }
}
