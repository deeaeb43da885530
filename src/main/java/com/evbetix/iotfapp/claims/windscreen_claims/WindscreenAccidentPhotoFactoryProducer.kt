/*
 * Hands out the activity's default ViewModel factory whenever invoked; calling it before the
 * fragment is attached to an activity throws IllegalStateException.
 */
package com.evbetix.iotfapp.claims.windscreen_claims

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.functions.Function0 as Producer

class WindscreenAccidentPhotoFactoryProducer(fragment: Fragment): Producer<ViewModelProvider.Factory>{
    private val fragment = fragment

    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
