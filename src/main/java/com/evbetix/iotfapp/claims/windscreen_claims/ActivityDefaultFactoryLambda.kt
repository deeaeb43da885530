/*
 * Defers reading the hosting activity's default ViewModel factory until invoke runs, so the lookup
 * happens at call time rather than at construction.
 */
package com.evbetix.iotfapp.claims.windscreen_claims

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.internal.Lambda
import kotlin.jvm.functions.Function0 as Producer

// Supplies the default ViewModel factory of the activity hosting the given fragment.
public class ActivityDefaultFactoryLambda(fragment: Fragment) : Lambda<ViewModelProvider.Factory>(0), Producer<ViewModelProvider.Factory> {
    @JvmField
    val fragment: Fragment = fragment

    public override fun invoke(): ViewModelProvider.Factory {
        // Throws IllegalStateException if the fragment is not attached to an activity when
        // invoked.
        val activity: ComponentActivity = this.fragment.requireActivity()
        return activity.defaultViewModelProviderFactory
    }
}
