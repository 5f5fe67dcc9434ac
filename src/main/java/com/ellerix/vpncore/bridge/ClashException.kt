/*
 * An IllegalArgumentException carrying an optional message, preserved from shrinking by @Keep.
 */
package com.ellerix.vpncore.bridge

import androidx.annotation.Keep

@Keep
class ClashException(message: String?) : IllegalArgumentException(message)
