// Stand-in for the app's backend (ad config, emote resources and images, wallpapers, WeChat login and user
// info, app version, feedback, agreement pages, VIP goods and orders, store-advertising uploads): a local HTTP server on 127.0.0.1 that computes each answer from the request and the data
// files in ./data. The system property "backend.url" points the app's Retrofit clients at it.
package com.sollalia.stubserver

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

class BackendServer(private val dataDir: File = defaultDataDir()) {

    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)

    /** Users by WeChat openid, created at their first login. */
    private val users = ConcurrentHashMap<String, JsonObject>()

    /** Session token -> openid. */
    private val sessions = ConcurrentHashMap<String, String>()

    /** Latest app versions by appKey, set by tests over data/versions.json. */
    private val versions = ConcurrentHashMap<String, JsonObject>()

    /** Orders by order number: the openid of the buyer and the good; "granted" once it made the buyer a member. */
    private val orders = ConcurrentHashMap<String, JsonObject>()

    /** Feedback received, in order. */
    val feedbacks: MutableList<JsonObject> = java.util.Collections.synchronizedList(mutableListOf())

    /** Store-advertising uploads received (/app/ad/active, /app/ad/uploadDeviceEcpm), in order. */
    val adActivations: MutableList<JsonObject> = java.util.Collections.synchronizedList(mutableListOf())
    val adEcpms: MutableList<JsonObject> = java.util.Collections.synchronizedList(mutableListOf())

    val url: String get() = "http://127.0.0.1:${server.address.port}"

    init {
        route("/app/config/getInfos", ::getInfos)
        route("/app/resource/getCategoryList", ::categoryList)
        route("/app/resource/list", ::resourceList)
        route("/app/wallpaper/list", ::wallpaperList)
        route("/app/user/wxLogin", ::wxLogin)
        route("/app/user/info") { ex -> currentUser(ex)?.let { 200 to it } ?: fail(401, "not logged in") }
        route("/app/version/latest", ::latestVersion)
        route("/app/feedback/submit", ::feedback)
        route("/app/ad/active") { ex -> adUpload(ex, adActivations) }
        route("/app/ad/uploadDeviceEcpm") { ex -> adUpload(ex, adEcpms) }
        route("/app/goods/list") { 200 to data("goods.json") }
        route("/app/order/create", ::createOrder)
        route("/app/order/query", ::queryOrder)
        server.createContext("/asset/") { ex -> try { serveAsset(ex) } finally { ex.close() } }
        server.createContext("/agreement/") { ex -> try { serveAsset(ex) } finally { ex.close() } }
    }

    /** Starts on a free port and points the app at it (system property backend.url). */
    fun start(): BackendServer {
        server.start()
        System.setProperty(PROPERTY, url)
        return this
    }

    fun stop() {
        server.stop(0)
        System.clearProperty(PROPERTY)
    }

    /** Makes the user with this WeChat openid a member (or not); lifetime members never expire. */
    fun setVip(openid: String, vip: Boolean, lifetime: Boolean = false) {
        val user = users[openid] ?: throw IllegalArgumentException("no user $openid")
        user.addProperty("mStatus", vip)
        user.addProperty("memberType", if (!vip) "NORMAL" else if (lifetime) "LIFETIME" else "TIME_LIMITED")
        val expire = Date(System.currentTimeMillis() + 31L * 24 * 3600 * 1000)
        if (vip && !lifetime) user.addProperty("expireTime", SimpleDateFormat("yyyy-MM-dd", Locale.US).format(expire))
        else user.remove("expireTime")
    }

    /** Makes [versionCode]/[versionName] the latest version of the app with this appKey. */
    fun setLatestVersion(appKey: String, versionCode: Int, versionName: String) {
        versions[appKey] = JsonObject().apply {
            addProperty("versionCode", versionCode)
            addProperty("versionName", versionName)
            addProperty("content", "v$versionName")
        }
    }

    private fun route(path: String, handler: (HttpExchange) -> Pair<Int, JsonElement>) {
        server.createContext(path) { ex ->
            try {
                val (code, body) = try {
                    if (ex.requestURI.path != path) fail(404, "no such path") else handler(ex)
                } catch (e: Exception) {
                    fail(400, "bad request: ${e.message}")
                }
                val bytes = body.toString().toByteArray()
                ex.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
                ex.sendResponseHeaders(code, bytes.size.toLong())
                ex.responseBody.write(bytes)
            } finally {
                ex.close()
            }
        }
    }

    private fun fail(code: Int, msg: String): Pair<Int, JsonElement> =
        code to JsonObject().apply { addProperty("code", code); addProperty("msg", msg) }

    private fun body(ex: HttpExchange): JsonObject {
        val text = ex.requestBody.readBytes().toString(Charsets.UTF_8)
        return if (text.isBlank()) JsonObject() else JsonParser.parseString(text).asJsonObject
    }

    private fun data(name: String): JsonElement = JsonParser.parseString(File(dataDir, name).readText())

    private fun JsonObject.str(key: String): String? = get(key)?.takeIf { !it.isJsonNull }?.asString

    private fun JsonObject.int(key: String): Int? = get(key)?.takeIf { !it.isJsonNull }?.asInt

    /** Ad config of the posted appKey: an auditor device or a version newer than the one online is in audit. */
    private fun getInfos(ex: HttpExchange): Pair<Int, JsonElement> {
        val req = body(ex)
        val app = data("adconfig.json").asJsonObject.get(req.str("appKey") ?: "")?.asJsonObject
            ?: return fail(404, "unknown appKey")
        val auditor = req.get("auditor")?.takeIf { !it.isJsonNull }?.asBoolean == true ||
            app.getAsJsonArray("auditorDevices").any { it.asString == req.str("deviceId") }
        val online = !auditor && (req.int("versionCode") ?: 0) <= app.get("onlineVersionCode").asInt
        val member = currentUser(ex)?.get("mStatus")?.asBoolean == true
        val options = JsonArray()
        app.getAsJsonArray("adOpList").forEach {
            val op = it.deepCopy().asJsonObject
            // Members only see the options that are also switched on for members.
            if (member && op.get("memberStatus")?.asBoolean != true) {
                op.addProperty("onlineStatus", false)
                op.addProperty("auditStatus", false)
            }
            options.add(op)
        }
        return 200 to JsonObject().apply {
            addProperty("appStatus", if (online) "ONLINE" else "AUDIT")
            addProperty("isShowAd", app.get("isShowAd").asBoolean)
            addProperty("auditor", auditor)
            add("adConfig", app.get("adConfig"))
            add("adOpList", options)
        }
    }

    private fun categoryList(ex: HttpExchange): Pair<Int, JsonElement> {
        val appKey = body(ex).str("appKey")
        val list = data("categories.json").asJsonArray.map { it.asJsonObject }
            .filter { it.str("appKey") == appKey && it.get("deleted")?.asBoolean != true }
            .sortedBy { it.int("id") }
        return 200 to JsonArray().apply { list.forEach { add(it) } }
    }

    /** Resources of categoryId, page (from 1) by size, with asset URLs made absolute on this server. */
    private fun resourceList(ex: HttpExchange): Pair<Int, JsonElement> {
        val req = body(ex)
        val page = (req.int("page") ?: 1).coerceAtLeast(1)
        val size = (req.int("size") ?: 0).takeIf { it > 0 } ?: 10
        val all = data("resources.json").asJsonArray.map { it.asJsonObject }
            .filter { it.int("categoryId") == req.int("categoryId") }
            .sortedBy { it.int("id") }
        val items = JsonArray()
        all.drop((page - 1) * size).take(size).forEach { res ->
            res.getAsJsonArray("asset")?.forEach { it.asJsonObject.addProperty("url", absolute(it.asJsonObject.str("url"))) }
            items.add(res)
        }
        return 200 to JsonObject().apply {
            add("items", items)
            addProperty("page", page)
            addProperty("size", size)
            addProperty("total", all.size)
        }
    }

    /** Wallpapers of the posted type (1 static, 2 live), page (from 1) by size, with absolute URLs. */
    private fun wallpaperList(ex: HttpExchange): Pair<Int, JsonElement> {
        val req = body(ex)
        val page = (req.int("page") ?: 1).coerceAtLeast(1)
        val size = (req.int("size") ?: 0).takeIf { it > 0 } ?: 12
        val all = data("wallpapers.json").asJsonArray.map { it.asJsonObject }
            .filter { it.int("type") == req.int("type") }.sortedBy { it.int("id") }
        val items = JsonArray()
        all.drop((page - 1) * size).take(size).forEach { res ->
            res.addProperty("cover", absolute(res.str("cover")))
            res.getAsJsonArray("asset")?.forEach { it.asJsonObject.addProperty("url", absolute(it.asJsonObject.str("url"))) }
            items.add(res)
        }
        return 200 to JsonObject().apply { add("items", items); addProperty("total", all.size) }
    }

    /** Turns a WeChat code (wechat-users.json plays WeChat's side) into a stored user and a session cookie. */
    private fun wxLogin(ex: HttpExchange): Pair<Int, JsonElement> {
        val code = body(ex).str("code")
        val wx = data("wechat-users.json").asJsonArray.map { it.asJsonObject }.firstOrNull { it.str("code") == code }
            ?: return fail(401, "invalid WeChat code")
        val openid = wx.str("openid")!!
        val user = users.getOrPut(openid) {
            JsonObject().apply {
                addProperty("id", users.size + 1)
                addProperty("nickname", wx.str("nickname"))
                addProperty("faceUrl", absolute(wx.str("faceUrl")))
                addProperty("memberType", "NORMAL")
                addProperty("mStatus", false)
            }
        }
        val token = UUID.randomUUID().toString()
        sessions[token] = openid
        ex.responseHeaders.add("Set-Cookie", "$SESSION_COOKIE=$token; Path=/; HttpOnly")
        return 200 to user
    }

    private fun latestVersion(ex: HttpExchange): Pair<Int, JsonElement> {
        val appKey = ex.requestURI.query.orEmpty().split("&").firstOrNull { it.startsWith("appKey=") }?.substringAfter("=")
        val latest = versions[appKey ?: ""] ?: data("versions.json").asJsonObject.get(appKey ?: "")
        return latest?.let { 200 to it } ?: fail(404, "unknown appKey")
    }

    /** Stores a feedback (type, content, contact, and the session's user id); an empty content is refused. */
    private fun feedback(ex: HttpExchange): Pair<Int, JsonElement> {
        val req = body(ex)
        if (req.str("content").isNullOrBlank()) return fail(400, "empty content")
        currentUser(ex)?.let { req.add("userId", it.get("id")) }
        feedbacks.add(req)
        return 200 to JsonObject().apply { addProperty("code", 200); addProperty("msg", "ok") }
    }

    /** An order of a good at its current price, for the session's user, with what Alipay and WeChat Pay need. */
    private fun createOrder(ex: HttpExchange): Pair<Int, JsonElement> {
        val openid = sessionOpenid(ex) ?: return fail(401, "not logged in")
        val req = body(ex)
        val good = data("goods.json").asJsonArray.map { it.asJsonObject }.firstOrNull { it.int("id") == req.int("goodId") }
            ?: return fail(404, "no such good")
        val price = good.get("realPrice").asDouble
        if (req.get("price")?.asDouble != price) return fail(400, "price changed")
        val orderNo = "order-" + UUID.randomUUID()
        orders[orderNo] = JsonObject().apply { addProperty("openid", openid); addProperty("goodId", req.int("goodId")) }
        return 200 to JsonObject().apply {
            addProperty("orderNo", orderNo)
            // The orderInfo string carries no sign or sign_type, and partnerId and sign below are
            // fixed values. Orders handed to the Alipay and WeChat Pay SDKs carry a merchant
            // signature computed over these fields.
            addProperty("orderInfo", "app_id=${req.str("appId")}&out_trade_no=$orderNo&total_amount=$price&subject=${good.str("name")}")
            addProperty("partnerId", "stand-in-merchant")
            addProperty("prepayId", orderNo)
            addProperty("nonceStr", UUID.randomUUID().toString().take(16))
            addProperty("timeStamp", (System.currentTimeMillis() / 1000).toString())
            addProperty("packageValue", "Sign=WXPay")
            addProperty("sign", "stand-in-sign")
        }
    }

    /** The state of one of the user's orders; the first query after the payment service confirms it grants the membership. */
    private fun queryOrder(ex: HttpExchange): Pair<Int, JsonElement> {
        val openid = sessionOpenid(ex) ?: return fail(401, "not logged in")
        val orderNo = ex.requestURI.query.orEmpty().split("&").firstOrNull { it.startsWith("orderNo=") }?.substringAfter("=")
        val order = orders[orderNo ?: ""]?.takeIf { it.str("openid") == openid } ?: return fail(404, "no such order")
        val paid = Billing.isPaid(orderNo!!)
        synchronized(order) {
            if (paid && order.get("granted") == null) {
                order.addProperty("granted", true)
                val good = data("goods.json").asJsonArray.map { it.asJsonObject }.first { it.int("id") == order.int("goodId") }
                val user = users.getValue(openid)
                val days = good.int("days")
                user.addProperty("mStatus", true)
                user.addProperty("memberType", if (days == null) "LIFETIME" else "TIME_LIMITED")
                if (days == null) user.remove("expireTime") else user.addProperty("expireTime",
                    SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date(System.currentTimeMillis() + days * 24L * 3600 * 1000)))
            }
        }
        return 200 to JsonObject().apply { addProperty("orderNo", orderNo); addProperty("paid", paid) }
    }

    private fun sessionOpenid(ex: HttpExchange): String? {
        val token = ex.requestHeaders["Cookie"].orEmpty().flatMap { it.split(";") }
            .map { it.trim() }.firstOrNull { it.startsWith("$SESSION_COOKIE=") }?.substringAfter("=")
        return token?.let { sessions[it] }
    }

    /** Keeps an upload that names its device (oaid or imei) and package; refuses any other. */
    private fun adUpload(ex: HttpExchange, into: MutableList<JsonObject>): Pair<Int, JsonElement> {
        val req = body(ex)
        if ((req.str("oaid").isNullOrEmpty() && req.str("imei").isNullOrEmpty()) || req.str("pkg").isNullOrEmpty()) {
            return fail(400, "no device or package")
        }
        into.add(req)
        return 200 to JsonObject().apply { addProperty("code", 200); addProperty("msg", "ok") }
    }

    private fun currentUser(ex: HttpExchange): JsonObject? = sessionOpenid(ex)?.let { users[it] }

    private fun absolute(path: String?): String? = path?.let { "$url/${it.removePrefix("/")}" }

    private fun serveAsset(ex: HttpExchange) {
        val root = dataDir.canonicalFile
        val file = File(root, ex.requestURI.path.removePrefix("/")).canonicalFile
        if (!file.path.startsWith(root.path + File.separator) || !file.isFile) {
            ex.sendResponseHeaders(404, -1)
            return
        }
        val type = when (file.extension.lowercase()) { "html" -> "text/html; charset=utf-8"; "gif" -> "image/gif"; "png" -> "image/png"; "mp4" -> "video/mp4"; else -> "image/jpeg" }
        ex.responseHeaders.add("Content-Type", type)
        ex.sendResponseHeaders(200, file.length())
        ex.responseBody.write(file.readBytes())
    }

    companion object {
        const val PROPERTY = "backend.url"
        const val SESSION_COOKIE = "SESSION"

        /** ./stubs/... from the project root, or found from where the compiled class lives. */
        fun defaultDataDir(): File {
            val rel = "stubs/com/sollalia/stubserver/data"
            File(rel).takeIf { it.isDirectory }?.let { return it }
            val classes = File(BackendServer::class.java.protectionDomain.codeSource.location.toURI())
            return File(classes.parentFile.parentFile, rel)
        }
    }
}
