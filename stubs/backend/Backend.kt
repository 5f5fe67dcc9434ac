/*
 * Stand-in for the app's backend: the account, order, invitation, config, version, IP-check,
 * download and install-report services that the app reaches at account-api.service.example,
 * api.service.example, ut-api.example, ut-api.app.example, api.app.example, api.vendor.example and
 * download.vendor.example. One HTTPS server (JDK com.sun.net.httpserver) on this machine does the
 * work in memory: accounts with their passwords and sessions, the emailed codes, orders, VIP time,
 * invitation codes and relations. SKUs, version info, the proxy configs and the downloaded files
 * are read from this folder. The host names reach it through the JVM hosts file made by the build
 * (-Djdk.net.hosts.file), which maps them to a loopback address; it listens there on port 443 with
 * the certificate in -Dbackend.keystore. Start: see README.md ("Stub backend").
 */
package backend

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.KeyStore
import java.security.MessageDigest
import java.security.SecureRandom
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext

class Backend(private val dir: File = File(System.getProperty("backend.dir", "stubs/backend"))) {

    class Account(val email: String, var password: String, val firstName: String, val lastName: String) {
        val id = UUID.randomUUID().toString().replace("-", "").take(12)
        var token: String? = null
        /** End of the VIP time in ms, 0 while the account never paid. */
        var vipUntil = 0L
        var subscribed = false
        var lastSku: String? = null
    }

    class Order(val no: String, val email: String, val sku: JSONObject, val created: Long) {
        var paid = false
    }

    class Mail(val to: String, val subject: String, val body: String)

    private val accounts = HashMap<String, Account>()
    private val codes = HashMap<String, String>()
    private val orders = LinkedHashMap<String, Order>()
    private val invitationCodes = HashMap<String, String>()
    private val relations = HashMap<String, String>()
    /** Every mail the backend sent: the email codes and the send-email service's mails. */
    val mails = CopyOnWriteArrayList<Mail>()
    /** The query of every install report received. */
    val reports = CopyOnWriteArrayList<Map<String, String>>()
    /** Address ranges (CIDR) the IP check counts as Chinese mainland. */
    val mainlandRanges = CopyOnWriteArrayList(File(dir, "mainland-ranges.txt").readLines()
        .map { it.substringBefore('#').trim() }.filter { it.isNotEmpty() })

    private val random = SecureRandom()
    private val day = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
    private val time = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
    private var server: HttpsServer? = null

    fun start(): Backend {
        val ks = KeyStore.getInstance("PKCS12")
        File(System.getProperty("backend.keystore", "target/backend/backend.p12")).inputStream()
            .use { ks.load(it, PASSWORD) }
        val kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm())
        kmf.init(ks, PASSWORD)
        val ssl = SSLContext.getInstance("TLS")
        ssl.init(kmf.keyManagers, null, null)
        // The hosts file gives the address the app's host names stand for.
        val address = InetAddress.getByName(HOSTS[0])
        check(address.isLoopbackAddress) { "${HOSTS[0]} must map to a loopback address, not $address" }
        server = HttpsServer.create(InetSocketAddress(address, 443), 0).apply {
            httpsConfigurator = HttpsConfigurator(ssl)
            createContext("/") { exchange ->
                try {
                    handle(exchange)
                } catch (e: Exception) {
                    send(exchange, 500, JSON.toJSONString(mapOf("code" to 500, "msg" to e.toString())).toByteArray(), JSON_TYPE)
                } finally {
                    exchange.close()
                }
            }
            start()
        }
        return this
    }

    fun stop() {
        server?.stop(0)
        server = null
    }

    /** The code last mailed to [email], as the user would read it from the mail. */
    fun lastCode(email: String): String? = synchronized(this) { codes[email] }

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path
        val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
        val params = parseForm(exchange.requestURI.rawQuery) +
            (if (exchange.requestHeaders.getFirst("Content-Type")?.contains("form-urlencoded") == true) parseForm(body) else emptyMap())
        val host = exchange.requestHeaders.getFirst("Host")?.substringBefore(':') ?: HOSTS[0]
        val file = File(dir, "files/" + path.substringAfterLast('/'))
        if (exchange.requestMethod == "GET" && path.substringAfterLast('/').isNotEmpty() && file.isFile) {
            // A .txt file's '#' lines describe it and are not served.
            val text = if (file.name.endsWith(".txt")) file.readLines().filterNot { it.startsWith("#") }.joinToString("\n") else file.readText()
            send(exchange, 200, text.toByteArray(), if (file.name.endsWith(".json")) JSON_TYPE else "text/plain; charset=utf-8")
            return
        }
        val answer: Any? = synchronized(this) {
            when {
                path == "/app/v2/register" -> register(params, host)
                path == "/app/v2/login" -> login(params, host)
                path == "/app/v2/unsubscribe-email" -> sendCode(params)
                path == "/app/v2/edit-password" -> resetPassword(params)
                path == "/app/v2/sku-list" -> answer(200, "ok", skus())
                path == "/app/v2/order" -> withSession(params) { orderList(it) }
                path == "/app/v2/info" -> withSession(params) { answer(200, "ok", userInfo(it)) }
                path == "/app/v2/permission-status" -> withSession(params) { permissionStatus(it) }
                path == "/app/v2/cancellation" -> withSession(params) { cancellation(it, params) }
                path == "/app/v2/send-email" -> withSession(params) { sendEmail(params) }
                path.endsWith("/payment/create") -> createOrder(params)
                path.endsWith("/payment/confirm") -> confirmOrder(params)
                path == "/vpn/getConfig" -> getConfig(body, host)
                path == "/v2/verinfo" -> version(params)
                path == "/ip/ipInChineseMainland" ->
                    answer(200, "ok", mapOf("isInChineseMainland" to isMainland(exchange.remoteAddress.address)))
                path == "/invitation/v2/queryInvitationByUuidAndProductId" -> invitationCode(JSON.parseObject(body))
                path == "/invitation/getRewardCountAndInvitedCount" -> invitedCount(JSON.parseObject(body))
                path == "/invitationRelation/add" -> addRelation(JSON.parseObject(body))
                path == "/app/v1/get_info" -> report(params)
                else -> null
            }
        }
        if (answer == null) {
            send(exchange, 404, JSON.toJSONString(mapOf("code" to 404, "msg" to "no such service")).toByteArray(), JSON_TYPE)
        } else {
            send(exchange, 200, JSON.toJSONString(answer).toByteArray(), JSON_TYPE)
        }
    }

    private fun answer(code: Int, msg: String, data: Any? = null) =
        JSONObject(true).fluentPut("code", code).fluentPut("msg", msg).fluentPut("data", data)

    // Accounts

    private fun register(p: Map<String, String>, host: String): JSONObject {
        val email = p["email"].orEmpty()
        val password = p["password"].orEmpty()
        if (email.isBlank() || password.isBlank()) return answer(400, "email and password are required")
        if (email in accounts) return answer(406, "email already registered")
        val account = Account(email, password, p["first_name"].orEmpty(), p["last_name"].orEmpty())
        accounts[email] = account
        return answer(200, "ok", session(account, host))
    }

    private fun login(p: Map<String, String>, host: String): JSONObject {
        val account = accounts[p["email"].orEmpty()] ?: return answer(409, "account not found")
        if (account.password != p["password"]) return answer(410, "wrong password")
        return answer(200, "ok", session(account, host))
    }

    /** A new sign-in ends the account's earlier session: its token is no longer known. */
    private fun session(account: Account, host: String): Map<String, Any?> {
        account.token = UUID.randomUUID().toString().replace("-", "")
        return mapOf(
            "email" to account.email, "token" to account.token, "member_id" to account.id,
            "icart_url" to "https://$host/icart", "account_url" to "https://$host/account"
        )
    }

    private fun sendCode(p: Map<String, String>): JSONObject {
        val email = p["email"].orEmpty()
        if (email !in accounts) return answer(410, "no account with this email")
        val code = (100000 + random.nextInt(900000)).toString()
        codes[email] = code
        mails.add(Mail(email, "Verification code", code))
        println("backend: mail to $email: verification code $code")
        return answer(200, "ok")
    }

    private fun resetPassword(p: Map<String, String>): JSONObject {
        val email = p["email"].orEmpty()
        val account = accounts[email] ?: return answer(410, "no account with this email")
        if (codes[email] == null || codes[email] != p["code"]) return answer(421, "wrong code")
        codes.remove(email)
        account.password = p["password"].orEmpty()
        return answer(200, "ok", "")
    }

    /** Runs [block] for the account whose session [p]'s token and sign name; 401 when that session is gone. */
    private fun withSession(p: Map<String, String>, block: (Account) -> JSONObject): JSONObject {
        val token = p["token"].orEmpty()
        val account = accounts.values.find { token.isNotEmpty() && it.token == token }
            ?: return answer(401, "login expired")
        if (p["sign"] != sign(token, p["timestamp"].orEmpty())) return answer(403, "bad sign")
        return block(account)
    }

    /** The request sign: SHA-1 of token, timestamp and "member_sign", upper-case hex. */
    private fun sign(token: String, timestamp: String): String =
        MessageDigest.getInstance("SHA-1").digest((token + timestamp + "member_sign").toByteArray())
            .joinToString("") { "%02X".format(it) }

    private fun isVip(account: Account) = account.vipUntil > System.currentTimeMillis()

    private fun userInfo(account: Account): Map<String, Any?> {
        val vip = if (isVip(account)) "2" else "1"
        val permission = if (account.vipUntil == 0L) null else mapOf(
            "permission_id" to account.id, "sku_id" to account.lastSku,
            "failure_time" to time.format(Date(account.vipUntil)),
            "failure_time_text" to day.format(Date(account.vipUntil)),
            "permission_composite_status" to if (isVip(account)) "0" else "2",
            "automatically_subscribe" to if (account.subscribed) "1" else "0"
        )
        return mapOf(
            "id" to account.id, "email" to account.email, "first_name" to account.firstName,
            "last_name" to account.lastName, "vip_type" to vip, "vip_type_of_product" to vip,
            "is_free" to if (isVip(account)) "0" else "1", "permission" to permission
        )
    }

    private fun permissionStatus(account: Account) = answer(
        200, "ok",
        mapOf("permission_status" to isVip(account), "subscribe_status" to (isVip(account) && account.subscribed))
    )

    private fun cancellation(account: Account, p: Map<String, String>): JSONObject {
        if (codes[account.email] == null || codes[account.email] != p["code"]) return answer(421, "wrong code")
        codes.remove(account.email)
        accounts.remove(account.email)
        return answer(200, "ok")
    }

    private fun sendEmail(p: Map<String, String>): JSONObject {
        val to = p["to"].orEmpty()
        if (to.isBlank()) return answer(400, "no recipient")
        mails.add(Mail(to, p["subject"].orEmpty(), p["html"].orEmpty()))
        println("backend: mail to $to: ${p["subject"]}")
        return answer(200, "ok")
    }

    // Plans and orders (the order services answer 0 on success)

    private fun skus(): JSONArray = JSON.parseObject(File(dir, "skus.json").readText()).getJSONArray("skus")

    private fun createOrder(p: Map<String, String>): JSONObject {
        val email = p["user_email"].orEmpty()
        if (email !in accounts) return answer(1, "no account with this email")
        val sku = skus().map { it as JSONObject }.find { it.getString("sku_id") == p["sku_id"] }
            ?: return answer(1, "no such sku")
        val order = Order("VPN" + System.currentTimeMillis() + random.nextInt(1000), email, sku, System.currentTimeMillis())
        orders[order.no] = order
        val price = sku.getJSONArray("buy_list").getJSONObject(0)
        return answer(0, "ok", mapOf(
            "amount" to price.getString("actual_price"), "channel_code" to p["payment_id"],
            "currency" to p["currency"], "order_no" to order.no, "order_type" to 1, "redirect_url" to ""
        ))
    }

    /** Pays an order created before, for its account, against the store's purchase token, and adds the SKU's days of VIP. */
    private fun confirmOrder(p: Map<String, String>): JSONObject {
        val order = orders[p["order_no"].orEmpty()] ?: return answer(1, "no such order")
        if (order.email != p["email"]) return answer(1, "the order belongs to another account")
        if (order.paid) return answer(1, "order already confirmed")
        if (p["token"].isNullOrBlank()) return answer(1, "no purchase token")
        val account = accounts[order.email] ?: return answer(1, "no account with this email")
        order.paid = true
        val subscription = !p["subscription_id"].isNullOrBlank()
        account.vipUntil = maxOf(account.vipUntil, System.currentTimeMillis()) + order.sku.getLongValue("days") * 86_400_000L
        account.subscribed = subscription
        account.lastSku = order.sku.getString("sku_id")
        val price = order.sku.getJSONArray("buy_list").getJSONObject(0)
        return answer(0, "ok", mapOf(
            "status" to 1, "order_no" to order.no, "currency_code" to "USD",
            "sku_name" to order.sku.getString("name"), "order_price" to price.getString("actual_price"),
            "is_subscribe" to if (subscription) 1 else 0
        ))
    }

    private fun orderList(account: Account): JSONObject {
        val list = orders.values.filter { it.email == account.email }.reversed().map {
            mapOf(
                "id" to it.no, "order_id" to it.no, "order_no" to it.no, "sku_id" to it.sku.getString("sku_id"),
                "sku_name" to it.sku.getString("name"),
                "amount" to it.sku.getJSONArray("buy_list").getJSONObject(0).getDouble("actual_price"),
                "currency_code" to "USD", "created_at" to time.format(Date(it.created)),
                "user_email" to it.email, "register_email" to it.email,
                "order_status_text" to if (it.paid) "Success" else "Pending"
            )
        }
        return answer(200, "ok", mapOf("data" to list))
    }

    // Config, version, IP

    /** The self config: the address of the proxy config this backend serves. */
    private fun getConfig(body: String, host: String): JSONObject {
        if (body.isBlank()) return answer(400, "no config key")
        return answer(200, "ok", mapOf("address" to "https://$host/vpn/config/self.yaml"))
    }

    /** Code 1 with the product's version info, 0 when the product has none. */
    private fun version(p: Map<String, String>): JSONObject {
        val info = JSON.parseObject(File(dir, "version.json").readText()).getJSONObject(p["pid"].orEmpty())
            ?: return answer(0, "no version for this product")
        return answer(1, "ok", info)
    }

    private fun isMainland(address: InetAddress): Boolean {
        val ip = address.address
        return mainlandRanges.any { range ->
            val net = InetAddress.getByName(range.substringBefore('/')).address
            val bits = range.substringAfter('/', (net.size * 8).toString()).toInt()
            net.size == ip.size && (0 until bits).all { i ->
                (net[i / 8].toInt() shr (7 - i % 8) and 1) == (ip[i / 8].toInt() shr (7 - i % 8) and 1)
            }
        }
    }

    // Invitations

    private fun invitationOf(uuid: String): Map<String, Any?> {
        val code = invitationCodes.getOrPut(uuid) {
            generateSequence { (1..8).map { CODE_CHARS[random.nextInt(CODE_CHARS.length)] }.joinToString("") }
                .first { it !in invitationCodes.values }
        }
        val invited = relations.values.count { it == code }
        return mapOf(
            "id" to invitationCodes.keys.indexOf(uuid) + 1, "uuid" to uuid, "invitationCode" to code,
            "productId" to 100273, "rewardCount" to invited, "awardedRewardCount" to invited
        )
    }

    private fun invitationCode(request: JSONObject): JSONObject {
        val uuid = request.getString("uuid").orEmpty()
        if (uuid.isBlank()) return answer(400, "no uuid")
        return answer(200, "ok", invitationOf(uuid))
    }

    private fun invitedCount(request: JSONObject): JSONObject {
        val uuid = request.getString("uuid").orEmpty()
        if (uuid.isBlank()) return answer(400, "no uuid")
        val info = invitationOf(uuid)
        return answer(200, "ok", mapOf("rewardCount" to info["rewardCount"], "invitedCount" to info["rewardCount"]))
    }

    /** The uuid takes the invitation of the code's owner: once, and never its own. */
    private fun addRelation(request: JSONObject): JSONObject {
        val uuid = request.getString("uuid").orEmpty()
        val code = request.getString("invitationCode").orEmpty().uppercase(Locale.ROOT)
        val owner = invitationCodes.entries.find { it.value == code }?.key
            ?: return answer(404, "no such invitation code")
        if (owner == uuid) return answer(409, "own invitation code")
        if (uuid.isBlank() || uuid in relations) return answer(410, "already invited")
        relations[uuid] = code
        return answer(200, "ok", invitationOf(owner))
    }

    // Install report

    private fun report(p: Map<String, String>): JSONObject {
        if (p["pid"].isNullOrBlank()) return answer(400, "no pid")
        reports.add(p)
        return answer(200, "ok")
    }

    private fun parseForm(text: String?): Map<String, String> =
        text.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
            URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
        }

    private fun send(exchange: HttpExchange, status: Int, bytes: ByteArray, type: String) {
        exchange.responseHeaders.set("Content-Type", type)
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    companion object {
        /** The host names of the app's services; the build's hosts file maps them all to one loopback address. */
        val HOSTS = listOf(
            "account-api.service.example", "api.service.example", "ut-api.example", "ut-api.app.example",
            "api.app.example", "api.vendor.example", "download.vendor.example"
        )
        private val PASSWORD = "backend".toCharArray()
        private const val JSON_TYPE = "application/json; charset=utf-8"
        private const val CODE_CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789"
    }
}

fun main() {
    Backend().start()
    println("backend: listening on ${InetAddress.getByName(Backend.HOSTS[0]).hostAddress}:443 for ${Backend.HOSTS.joinToString()}")
}
