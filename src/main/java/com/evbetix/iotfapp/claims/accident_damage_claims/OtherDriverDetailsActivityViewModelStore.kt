package com.evbetix.iotfapp.claims.accident_damage_claims

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.functions.Function0 as Producer

// Supplies the ViewModelStore of the activity hosting the fragment.
class OtherDriverDetailsActivityViewModelStore(private val fragment: Fragment) :
    Producer<ViewModelStore> {
  /**
   * requireActivity throws if the fragment is not attached, so call this only while attached; the
   * store outlives the fragment.
   */
  public override operator fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
