/*
 * TimerTask that dismisses the dialog passed at construction; scheduleDismiss runs it after a
 * delay.
 */
package com.evbetix.iotfapp.claims.claims_lite;

import android.app.Dialog;

import java.util.TimerTask;

class DismissTask extends TimerTask {
    final Dialog keyTools;

    DismissTask(BaseClaimFragment claimsFragment, Dialog d) {
        this.keyTools = d;
    }

    @Override
    public void run() {
        keyTools.dismiss();
    }
}
