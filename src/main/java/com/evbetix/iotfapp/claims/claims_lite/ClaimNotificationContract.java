/*
 * Declares the view and dialog operations a claim notification screen relies on: animating and
 * showing views, key handling, attaching and dismissing dialogs, building a toolbar and binding an
 * activity to a fragment.
 */
package com.evbetix.iotfapp.claims.claims_lite;

import android.app.Dialog;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

public interface ClaimNotificationContract {
    void startAnimation(View viewToAnimate, int milliseconds);
    void setKeyListener(View view, View.OnKeyListener listener);
    void show(View view);
    void dismissDialog(Dialog dialog);
    Toolbar createToolbar(String toolbarTitle, View view, DialogFragment activity);
    void attachDialog(Dialog dialog);
    void bindHandler(FragmentActivity locationHandler, DialogFragment activity);
}
