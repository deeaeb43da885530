/*
 * Implements an ActionMode callback that does nothing: it adds no menu items, handles no clicks
 * and keeps no state.
 */
package com.evbetix.iotfapp.claims.accident_damage_claims

import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem

class OtherDriverDetailsActionModeCallback : ActionMode.Callback{
    override fun onCreateActionMode(actionMode: ActionMode, menu: Menu): Boolean {
        // Returning false makes Android abort the action mode, so it never starts.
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
