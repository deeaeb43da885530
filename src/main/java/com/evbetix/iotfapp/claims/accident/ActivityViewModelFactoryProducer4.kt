package com.evbetix.iotfapp.claims.accident

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/**
 * Convenience method to get the parent Activity's [ViewModelProvider.Factory].
 */
private fun Fragment.activityViewModelFactoryProducer() =
    { requireActivity().defaultViewModelProviderFactory }
