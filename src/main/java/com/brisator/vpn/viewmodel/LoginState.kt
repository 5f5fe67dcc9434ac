/*
 * Pairs a numeric state type with an optional message string resource.
 */
package com.brisator.vpn.viewmodel

import androidx.annotation.StringRes

data class LoginState(val type: Int, @StringRes val stringRes: Int)
