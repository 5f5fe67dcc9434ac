/*
 * Opens a content URI read-only and returns the raw file descriptor number.
 */
package com.ellerix.vpncore.bridge

import android.content.ContentResolver
import android.net.Uri
import androidx.annotation.Keep
import com.ellerix.vpncore.common.Global
import java.io.FileNotFoundException

@Keep
object Content {
    @Keep
    @JvmStatic
    @Throws(FileNotFoundException::class)
    fun open(url: String): Int {
        val uri = Uri.parse(url)

        // Any other scheme, or a null parse result, fails before the resolver is queried.
        if (uri?.scheme != ContentResolver.SCHEME_CONTENT)
            throw UnsupportedOperationException("Unsupported scheme ${uri?.scheme}")

        val fd = Global.application.contentResolver.openFileDescriptor(uri, "r")
            ?: throw FileNotFoundException("$uri not found")

        // Detaching transfers ownership, so whoever receives this number must close it.
        return fd.detachFd()
    }
}
