/*
 * Pairs a result type code with a string resource, zero meaning none.
 */
package com.brisator.vpn.viewmodel

data class RestState(val type: Int, val stringRes: Int)
