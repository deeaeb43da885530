/*
 * Supplies the host activity's default ViewModel factory on each invoke; requireActivity throws if
 * the fragment is not yet attached, so invoke only after attachment.
 */
package com.evbetix.iotfapp.claims.windscreen_claims

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.functions.Function0 as Producer

class WindscreenAccidentDescriptionFactoryProducer(fragment: Fragment): Producer<ViewModelProvider.Factory>{
    private val fragment = fragment

    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
