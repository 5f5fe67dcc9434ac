/*
 * Lazily supplies the host activity's default ViewModel factory, so ViewModels get activity scope.
 */
package com.brisator.vpn.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

internal class ActivityFactoryProvider(private val fragment: Fragment) : Function0<ViewModelProvider.Factory> {
    /**
     * requireActivity throws if the fragment is not yet attached.
     */
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
