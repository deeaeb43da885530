/*
 * Click listener that forwards any click on its view to the held ClaimsDashboardActivity's
 * onHelpClicked, whichever view was clicked.
 */
package com.evbetix.iotfapp.claims.dashboard;

import android.view.View;

final class ClaimsDashboardActivity$4 implements View.OnClickListener {
    final ClaimsDashboardActivity activity;

    @Override
    public final void onClick(View view) {
        activity.onHelpClicked();
    }

    ClaimsDashboardActivity$4(ClaimsDashboardActivity activity) {
        this.activity = activity;
    }
}
