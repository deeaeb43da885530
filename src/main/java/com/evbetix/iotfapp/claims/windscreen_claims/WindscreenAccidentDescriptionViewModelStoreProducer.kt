/*
 * Supplies the host activity's ViewModelStore, so ViewModels kept in it are shared by that
 * activity and its fragments, not owned by this fragment.
 */
package com.evbetix.iotfapp.claims.windscreen_claims

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.functions.Function0 as Producer

class WindscreenAccidentDescriptionViewModelStoreProducer (fragment: Fragment) : Producer<ViewModelStore> {
    private val fragment = fragment

    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
