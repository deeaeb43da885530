package com.evbetix.iotfapp.claims.accident_damage_claims

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.functions.Function0 as Producer

// Supplies the default ViewModel factory of the activity hosting the fragment.
class OtherDriverDetailsActivityViewModelFactory(private val fragment: Fragment) :
    Producer<ViewModelProvider.Factory> {
  /**
   * Pairs with the activity's store, so ViewModels are created by the activity's factory; throws
   * when detached.
   */
  public override operator fun invoke(): ViewModelProvider.Factory =
      fragment.requireActivity().defaultViewModelProviderFactory
}
