/*
 * Looks up the attached activity's default ViewModel factory at call time; it fails with
 * IllegalStateException if the fragment has no activity yet.
 */
package com.evbetix.iotfapp.claims.windscreen_claims

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.functions.Function0 as Producer

class WindscreenAccidentTimelineViewFactoryProducer(fragment: Fragment): Producer<ViewModelProvider.Factory>{
    private val fragment = fragment

    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
