/*
 * Holds the uc_data, email and token strings as read-only constructor properties.
 */
package com.brisator.vpn.bean

class ICartParamBean(val uc_data: String, val email: String, val token: String)
