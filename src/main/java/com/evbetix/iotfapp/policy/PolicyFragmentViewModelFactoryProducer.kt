/*
 * When invoked, returns the host activity's default ViewModel factory, for building ViewModels
 * scoped to that activity.
 */
package com.evbetix.iotfapp.policy

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.functions.Function0 as Producer

class PolicyFragmentViewModelFactoryProducer(private val fragment: Fragment ): Producer<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // Throws IllegalStateException if the fragment is not yet attached to an activity.
        val activity = fragment.requireActivity()

        return  activity.defaultViewModelProviderFactory
    }
}
