/*
 * Answers every action mode callback with no menu and no handling, so an action mode started with
 * this callback does not appear.
 */
package com.evbetix.iotfapp.claims.accident_damage_claims

import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem

class AddDriverDetailsActionModeCallback : ActionMode.Callback {
    override fun onCreateActionMode(actionMode: ActionMode, menu: Menu): Boolean {
        // Returning false here cancels the action mode before any menu is shown.
        return false
    }

    override fun onPrepareActionMode(actionMode: ActionMode, menu: Menu): Boolean {
        return false
    }

    override fun onActionItemClicked(actionMode: ActionMode, menuItem: MenuItem): Boolean {
        return false
    }

    override fun onDestroyActionMode(actionMode: ActionMode) {
    }


}
