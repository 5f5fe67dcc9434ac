/*
 * Stand-in for the proxy core behind Bridge (in the full product a native library, which cannot be
 * had here). It is a plain engine over a Clash-style YAML config (parsed by snakeyaml): it fetches
 * and checks a config, loads it, lists its proxy groups and their proxies in the JSON that the app
 * reads, keeps the selection of each group and measures each proxy's delay by a TCP connect to its
 * server. It carries no traffic: the tun it is given is only held, and traffic counters stay 0.
 */
package com.ellerix.vpncore.bridge

import kotlinx.coroutines.CompletableDeferred
import org.json.JSONArray
import org.json.JSONObject
import org.yaml.snakeyaml.LoaderOptions
import org.yaml.snakeyaml.Yaml
import org.yaml.snakeyaml.constructor.SafeConstructor
import java.io.File
import java.net.HttpURLConnection
import java.net.InetSocketAddress
import java.net.Socket
import java.net.URL
import kotlin.concurrent.thread

object Bridge {
    private const val TIMEOUT = 65535
    private const val CONNECT_TIMEOUT_MS = 2000

    private class Proxy(val name: String, val type: String, val server: String?, val port: Int) {
        @Volatile
        var delay = 0
    }

    private class Group(val name: String, val type: String, val members: List<String>) {
        @Volatile
        var now: String = members.firstOrNull() ?: ""
    }

    private class Config(val proxies: Map<String, Proxy>, val groups: LinkedHashMap<String, Group>)

    @Volatile
    private var config: Config? = null

    @Volatile
    private var tunFd = -1

    /** Downloads [url] to [path]/config.yaml, checks that it parses, and reports to [callback]. */
    fun nativeFetchAndValid(callback: FetchCallback, path: String, url: String, force: Boolean) {
        thread(name = "bridge-fetch") {
            val error = try {
                val target = File(path, "config.yaml")
                if (force || !target.exists()) {
                    callback.report(status("FetchConfiguration", url))
                    val text = download(url)
                    callback.report(status("Verifying", url))
                    parse(text)
                    target.parentFile?.mkdirs()
                    target.writeText(text)
                } else {
                    callback.report(status("Verifying", target.path))
                    parse(target.readText())
                }
                null
            } catch (e: Exception) {
                e.toString()
            }
            callback.complete(error)
        }
    }

    /**
     * Loads [path]/config.yaml and checks every proxy once, then completes [completable]. A group
     * of the same name keeps the proxy selected in it before.
     */
    fun nativeLoad(completable: CompletableDeferred<Unit>, path: String) {
        thread(name = "bridge-load") {
            try {
                val loaded = parse(File(path, "config.yaml").readText())
                measureDelays(loaded.proxies.values)
                loaded.groups.values.forEach { pickFastest(loaded, it) }
                config?.groups?.values?.forEach { old ->
                    loaded.groups[old.name]?.takeIf { it.type == "Selector" && old.now in it.members }?.now = old.now
                }
                config = loaded
                completable.complete(Unit)
            } catch (e: Exception) {
                completable.completeExceptionally(ClashException(e.toString()))
            }
        }
    }

    /** The names of the loaded groups as a JSON array, only the selectable ones when asked. */
    fun nativeQueryGroupNames(excludeNotSelectable: Boolean): String {
        val groups = config?.groups?.values ?: return "[]"
        return JSONArray(groups.filter { !excludeNotSelectable || it.type == "Selector" }.map { it.name })
            .toString()
    }

    /** The group [name] with its proxies in config order, or by delay when [sort] is "Delay". */
    fun nativeQueryGroup(name: String, sort: String): String? {
        val loaded = config ?: return null
        val group = loaded.groups[name] ?: return null
        val entries = group.members.map { member ->
            val type = loaded.groups[member]?.type ?: loaded.proxies[member]?.type ?: "Unknown"
            Triple(member, type, delayOf(loaded, member))
        }
        val sorted = if (sort == "Delay") entries.sortedBy { if (it.third == 0) TIMEOUT else it.third } else entries
        val proxies = JSONArray()
        sorted.forEach { (member, type, delay) ->
            proxies.put(
                JSONObject().put("name", member).put("title", member).put("subtitle", type)
                    .put("type", type).put("delay", delay)
            )
        }
        return JSONObject().put("type", group.type).put("now", group.now).put("proxies", proxies).toString()
    }

    /** Selects [name] in the group [selector]; false when either is unknown. */
    fun nativePatchSelector(selector: String, name: String): Boolean {
        val group = config?.groups?.get(selector) ?: return false
        if (group.type != "Selector" || name !in group.members) return false
        group.now = name
        return true
    }

    /** Measures again the delay of every proxy in the group [name], then completes [completable]. */
    fun nativeHealthCheck(completable: CompletableDeferred<Unit>, name: String) {
        val loaded = config
        val group = loaded?.groups?.get(name)
        if (group == null) {
            completable.complete(Unit)
            return
        }
        thread(name = "bridge-health-check") {
            measureDelays(proxiesOf(loaded, group, HashSet()))
            pickFastest(loaded, group)
            completable.complete(Unit)
        }
    }

    /** Takes the tun's descriptor; the stand-in moves no packets through it. */
    fun nativeStartTun(fd: Int) {
        tunFd = fd
    }

    fun nativeStopTun() {
        tunFd = -1
    }

    /** Upload (high 32 bits) and download (low 32 bits) of the last second, as the core encodes them. */
    fun nativeQueryTrafficNow(): Long = 0L

    /** Upload and download since the start, encoded as in [nativeQueryTrafficNow]. */
    fun nativeQueryTrafficTotal(): Long = 0L

    private fun status(action: String, arg: String): String =
        JSONObject().put("action", action).put("args", JSONArray().put(arg)).put("progress", -1).put("max", -1)
            .toString()

    private fun download(url: String): String {
        val connection = URL(url).openConnection() as HttpURLConnection
        connection.connectTimeout = 10_000
        connection.readTimeout = 10_000
        try {
            if (connection.responseCode !in 200..299) {
                throw java.io.IOException("HTTP ${connection.responseCode}")
            }
            return connection.inputStream.use { it.readBytes().toString(Charsets.UTF_8) }
        } finally {
            connection.disconnect()
        }
    }

    private fun parse(text: String): Config {
        val root = Yaml(SafeConstructor(LoaderOptions())).load<Any?>(text) as? Map<*, *>
            ?: throw IllegalArgumentException("config is not a mapping")
        val proxies = LinkedHashMap<String, Proxy>()
        proxies["DIRECT"] = Proxy("DIRECT", "Direct", null, 0)
        proxies["REJECT"] = Proxy("REJECT", "Reject", null, 0)
        (root["proxies"] as? List<*>)?.forEach { item ->
            val map = item as? Map<*, *> ?: throw IllegalArgumentException("proxy is not a mapping")
            val name = map["name"]?.toString() ?: throw IllegalArgumentException("proxy without name")
            val port = map["port"]?.toString()?.toIntOrNull() ?: throw IllegalArgumentException("$name: bad port")
            proxies[name] = Proxy(name, proxyType(map["type"]?.toString()), map["server"]?.toString(), port)
        }
        val groups = LinkedHashMap<String, Group>()
        (root["proxy-groups"] as? List<*>)?.forEach { item ->
            val map = item as? Map<*, *> ?: throw IllegalArgumentException("group is not a mapping")
            val name = map["name"]?.toString() ?: throw IllegalArgumentException("group without name")
            val members = (map["proxies"] as? List<*>)?.map { it.toString() } ?: emptyList()
            groups[name] = Group(name, groupType(map["type"]?.toString()), members)
        }
        for (group in groups.values) {
            group.members.firstOrNull { it !in proxies && it !in groups }?.let {
                throw IllegalArgumentException("${group.name}: proxy $it not found")
            }
        }
        if (proxies.size == 2 && groups.isEmpty()) throw IllegalArgumentException("config has no proxies")
        return Config(proxies, groups)
    }

    private fun proxyType(type: String?): String = when (type) {
        "ss" -> "Shadowsocks"
        "ssr" -> "ShadowsocksR"
        "vmess" -> "Vmess"
        "vless" -> "Vless"
        "trojan" -> "Trojan"
        "socks5" -> "Socks5"
        "http" -> "Http"
        "snell" -> "Snell"
        else -> throw IllegalArgumentException("unsupported proxy type $type")
    }

    private fun groupType(type: String?): String = when (type) {
        "select" -> "Selector"
        "url-test" -> "URLTest"
        "fallback" -> "Fallback"
        "load-balance" -> "LoadBalance"
        "relay" -> "Relay"
        else -> throw IllegalArgumentException("unsupported group type $type")
    }

    private fun proxiesOf(config: Config, group: Group, seen: MutableSet<String>): List<Proxy> {
        if (!seen.add(group.name)) return emptyList()
        return group.members.flatMap { member ->
            config.groups[member]?.let { proxiesOf(config, it, seen) } ?: listOfNotNull(config.proxies[member])
        }
    }

    /** A proxy's delay, or for a group the delay of the member it now uses. */
    private fun delayOf(config: Config, name: String, depth: Int = 0): Int {
        config.proxies[name]?.let { return it.delay }
        val group = config.groups[name] ?: return 0
        return if (depth > config.groups.size) 0 else delayOf(config, group.now, depth + 1)
    }

    /** Automatic groups use their fastest reachable member. */
    private fun pickFastest(config: Config, group: Group) {
        if (group.type != "URLTest" && group.type != "Fallback") return
        group.members.filter { delayOf(config, it) in 1 until TIMEOUT }.minByOrNull { delayOf(config, it) }
            ?.let { group.now = it }
    }

    /** Connects to each proxy's server in parallel; the time taken is its delay, [TIMEOUT] if none. */
    private fun measureDelays(proxies: Collection<Proxy>) {
        proxies.filter { it.server != null }.map { proxy ->
            thread(name = "bridge-delay") {
                val start = System.nanoTime()
                proxy.delay = try {
                    Socket().use { it.connect(InetSocketAddress(proxy.server, proxy.port), CONNECT_TIMEOUT_MS) }
                    ((System.nanoTime() - start) / 1_000_000).toInt().coerceIn(1, TIMEOUT - 1)
                } catch (e: Exception) {
                    TIMEOUT
                }
            }
        }.forEach { it.join() }
    }
}
