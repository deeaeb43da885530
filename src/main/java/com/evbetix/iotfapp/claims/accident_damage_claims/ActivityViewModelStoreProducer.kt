/*
 * Produces the hosting activity's ViewModelStore as a zero-argument function, so any ViewModels
 * held in it are scoped to that activity.
 */
package com.evbetix.iotfapp.claims.accident_damage_claims

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

import kotlin.jvm.internal.Lambda
import kotlin.jvm.functions.Function0 as Producer

/**
 * Supplies the [ViewModelStore] of the activity hosting [fragment].
 */
class ActivityViewModelStoreProducer(private val fragment: Fragment) :
    Lambda<ViewModelStore>(0), Producer<ViewModelStore> {

    /**
     * The store is looked up on every call, and this throws IllegalStateException while the
     * fragment is detached.
     */
    override fun invoke(): ViewModelStore =
        fragment.requireActivity().viewModelStore
}
