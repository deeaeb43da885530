package com.evbetix.iotfapp.pushnotifications;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.evbetix.iotfapp.R;

/**
 * A notice shown over the screen: a heading, the message's title and its text, closed with OK.
 */
public class NotificationDialogBuilder {

    private final AlertDialog.Builder builder;

    public NotificationDialogBuilder(Context context, String heading, String title, String content) {
        builder = new AlertDialog.Builder(context, R.style.MyDialogTheme)
                .setTitle(heading)
                .setMessage(title + "\n\n" + content)
                .setPositiveButton(android.R.string.ok, null);
    }

    public AlertDialog show() {
        return builder.show();
    }
}
