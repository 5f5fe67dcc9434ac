/*
 * Supplies the host activity's ViewModelStore, so ViewModels stored there outlive this fragment.
 */
package com.brisator.vpn.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class ActivityStoreProvider(private val fragment: Fragment) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
