/*
 * Defers fetching the hosting activity's ViewModelStore until invoke runs, so a fragment-side
 * lookup resolves ViewModels held in the activity's scope.
 */
package com.evbetix.iotfapp.claims.windscreen_claims

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.internal.Lambda
import kotlin.jvm.functions.Function0 as Producer

// Supplies the ViewModelStore of the activity hosting the given fragment.
public class ActivityViewModelStoreLambda(fragment: Fragment) : Lambda<ViewModelStore>(0), Producer<ViewModelStore> {
    @JvmField
    val fragment: Fragment = fragment

    public override fun invoke(): ViewModelStore {
        // Invoking before attachment or after detachment makes requireActivity throw
        // IllegalStateException.
        val activity: ComponentActivity = this.fragment.requireActivity()
        return activity.viewModelStore
    }
}
