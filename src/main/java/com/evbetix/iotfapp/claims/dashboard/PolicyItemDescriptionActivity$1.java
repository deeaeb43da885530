/*
 * Click listener holding a PolicyItemDescriptionActivity; any click on the view it is attached to
 * calls finish() on that activity, closing it.
 */
package com.evbetix.iotfapp.claims.dashboard;

import android.view.View;

final class PolicyItemDescriptionActivity$1 implements View.OnClickListener {
    final com.evbetix.iotfapp.claims.dashboard.PolicyItemDescriptionActivity activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        activity.finish();
    }

    PolicyItemDescriptionActivity$1(PolicyItemDescriptionActivity activity) {
        this.activity = activity;
    }
}
