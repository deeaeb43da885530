/*
 * Returns, when called, the host activity's view model store, so view models kept there live as
 * long as that activity.
 */
package com.evbetix.iotfapp.claims.accident_damage_claims

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.functions.Function0 as Producer

class AddDriverDetailsActivityViewModelStore(private val fragment: Fragment) : Producer<ViewModelStore> {

    override fun invoke(): ViewModelStore {
        // Throws while the fragment is detached from its activity.
        return fragment.requireActivity().viewModelStore
    }
}
