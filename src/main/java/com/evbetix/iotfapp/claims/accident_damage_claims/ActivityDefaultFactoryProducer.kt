/*
 * Produces the hosting activity's default ViewModel factory, wrapped as a zero-argument function
 * that can be invoked at any later time.
 */
package com.evbetix.iotfapp.claims.accident_damage_claims

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import kotlin.jvm.internal.Lambda
import kotlin.jvm.functions.Function0 as Producer

/**
 * Supplies the default [ViewModelProvider.Factory] of the activity hosting [fragment].
 */
class ActivityDefaultFactoryProducer(private val fragment: Fragment) :
    Lambda<ViewModelProvider.Factory>(0), Producer<ViewModelProvider.Factory> {

    /**
     * The factory is looked up on each call, not when the producer is built, and requireActivity
     * throws IllegalStateException if the fragment is not attached.
     */
    override fun invoke(): ViewModelProvider.Factory =
        fragment.requireActivity().defaultViewModelProviderFactory
}
