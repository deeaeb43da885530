/*
 * Returns the host activity's ViewModelStore, scoping ViewModels to the activity so they outlive
 * this fragment and survive its recreation.
 */
package com.evbetix.iotfapp.claims.windscreen_claims

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.functions.Function0 as Producer

class WindscreenAccidentPhotoViewModelStoreProducer (fragment: Fragment) : Producer<ViewModelStore> {
    private val fragment = fragment

    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
