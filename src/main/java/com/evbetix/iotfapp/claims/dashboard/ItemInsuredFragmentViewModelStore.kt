/*
 * Returns the host activity's ViewModelStore on demand, letting ViewModels outlive this fragment.
 */
package com.evbetix.iotfapp.claims.dashboard

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.functions.Function0 as Producer

class ItemInsuredFragmentViewModelStore(private val fragment: Fragment) : Producer<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        // Requires an attached fragment; otherwise requireActivity throws IllegalStateException.
        return fragment.requireActivity().viewModelStore
    }
}
