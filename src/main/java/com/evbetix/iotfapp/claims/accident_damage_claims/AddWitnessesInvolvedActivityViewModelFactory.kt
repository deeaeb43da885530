/*
 * Returns, when called, the host activity's default view model factory for view models that are
 * scoped to that activity.
 */
package com.evbetix.iotfapp.claims.accident_damage_claims

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.functions.Function0 as Producer

class AddWitnessesInvolvedActivityViewModelFactory(private val fragment: Fragment) : Producer<ViewModelProvider.Factory> {

    override fun invoke(): ViewModelProvider.Factory {
        // requireActivity throws if the fragment has no attached activity yet.
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
