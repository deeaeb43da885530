package com.evbetix.iotfapp.claims.accident

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/**
 * Convenience method to get the parent Activity's [ViewModelStore].
 */
private fun Fragment.activityViewModelStoreProducer() = { requireActivity().viewModelStore }
