/*
 * Gives the activity's ViewModelStore, so every fragment using this producer under the same
 * activity reaches the same stored ViewModel instances.
 */
package com.evbetix.iotfapp.claims.windscreen_claims

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.functions.Function0 as Producer

class WindscreenAccidentTimelineViewViewModelStoreProducer (fragment: Fragment) : Producer<ViewModelStore> {
    private val fragment = fragment

    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
