/*
 * Turns the native fetch, load and query calls into one suspending call that yields parsed node
 * models. Each native step reports through a callback or deferred that is awaited before the next
 * step starts. Every error is logged and flattened to an empty list.
 */
package com.ellerix.vpncore.service

import android.content.Context
import com.brisator.vpn.model.ProxyModel
import com.brisator.vpn.model.SelectorModel
import com.ellerix.vpncore.Clash
import com.ellerix.vpncore.YLog
import com.ellerix.vpncore.bridge.Bridge
import com.ellerix.vpncore.bridge.FetchCallback
import com.ellerix.vpncore.model.ProxySort
import com.google.gson.Gson
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableDeferred
import org.json.JSONArray
import java.io.File

/** Loads configs into the core for a screen and lists their nodes. */
class ClashManager(context: Context) {

    /**
     * Fetches [url] into [path] when given, loads [path]/config.yaml into the core and returns the
     * nodes of its first group, fastest first. Any failure gives an empty list.
     */
    suspend fun loadProxies(path: String, url: String?): List<ProxyModel> {
        try {
            if (url != null) {
                // complete carries an error text, or null on success. A non-null text is rethrown
                // so the catch below turns it into an empty list.
                val fetched = CompletableDeferred<String?>()
                Bridge.nativeFetchAndValid(object : FetchCallback {
                    override fun report(statusJson: String?) {
                        YLog.e("statusJson = $statusJson")
                    }

                    override fun complete(error: String?) {
                        fetched.complete(error)
                    }
                }, path, url, true)
                fetched.await()?.let { throw IllegalStateException(it) }
            }
            Clash.load(File(path)).await()
            // Group names arrive as JSON array text; only the first group is queried.
            val names = JSONArray(Bridge.nativeQueryGroupNames(true))
            if (names.length() == 0) return emptyList()
            val group = Bridge.nativeQueryGroup(names.getString(0), ProxySort.Delay.name)
            return Gson().fromJson(group, SelectorModel::class.java)?.proxies ?: emptyList()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            YLog.e("loadProxies $path: $e")
            return emptyList()
        }
    }
}
