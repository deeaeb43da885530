/*
 * Dialog button listener that ignores every click; the class holds no state, so the single shared
 * INSTANCE can serve every caller.
 */
package com.evbetix.iotfapp.claims.dashboard;

import android.content.DialogInterface;

final class NoOpDialogClickListener implements DialogInterface.OnClickListener {
    public static final NoOpDialogClickListener INSTANCE = new NoOpDialogClickListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
    }
}
