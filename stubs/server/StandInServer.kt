// Stands in for the app's backend server and its SMS gateway, which can't be had here: serves
// Backend over HTTP on a loopback port. It checks the sign and decodes the DES "data" field the
// way app/interceptor/LoginSignInterceptor and DataEncryptInterceptor make them, and answers
// {"code","msg","sub_code","sub_msg","request_id","data"}, with "data" DES-encrypted for the host
// that DataEncryptInterceptor handles. Start: stubs/server/run.sh [port]; in tests:
// StandInServer().start() on a free port, then point app.config.WebUrls.port at server.port.
package server

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.MessageDigest
import java.util.Base64
import java.util.TreeMap
import java.util.Random
import java.util.UUID
import javax.crypto.Cipher
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.DESKeySpec
import javax.imageio.ImageIO

class StandInServer @JvmOverloads constructor(
    port: Int = 0,
    seed: File = File(System.getProperty("msda.seed") ?: SEED),
    private val log: (String) -> Unit = { println("[stand-in] $it") }
) {

    private val gson = Gson()
    private val backend = Backend(JsonParser.parseString(seed.readText()).asJsonObject, log)
    private val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)

    val port: Int get() = http.address.port

    init {
        http.createContext("/") { answer(it) }
        http.createContext("/h5/") { page(it) }
        http.createContext("/download/") { download(it) }
        http.createContext("/img/") { image(it) }
    }

    fun start() = apply { http.start() }

    fun stop() = http.stop(0)

    private fun answer(ex: HttpExchange) {
        val host = ex.requestHeaders.getFirst("Host").orEmpty()
        val encrypted = host.substringBeforeLast(':') == ENCRYPTED_HOST
        val path = ex.requestURI.path.removePrefix("/")
        val reply = JsonObject().apply { addProperty("code", 200); addProperty("msg", ""); addProperty("sub_code", 0) }
        var data: Any? = null
        try {
            val raw = form(ex.requestURI.rawQuery) + form(String(ex.requestBody.readBytes(), Charsets.UTF_8))
            val params = if (encrypted) decoded(raw["data"] ?: throw Backend.Refusal(400, "缺少加密数据")) else raw
            val key = if (encrypted) SIGN_KEY else LOGIN_SIGN_KEY
            if (params["appid"] != (if (encrypted) APP_ID else LOGIN_APP_ID) || params["sign"] != sign(params - "sign", key)) {
                throw Backend.Refusal(400, "签名错误")
            }
            data = backend.call(path, params, "http://$host/")
        } catch (e: Backend.Refusal) {
            reply.addProperty("code", e.code); reply.addProperty("msg", e.message); reply.addProperty("sub_code", e.subCode)
            data = e.data
        } catch (e: Exception) {
            e.printStackTrace()
            reply.addProperty("code", 500); reply.addProperty("msg", "服务器内部错误")
        }
        log("${ex.requestMethod} $host/$path -> ${reply.get("code")}")
        val json = gson.toJsonTree(data)
        reply.addProperty("sub_msg", "")
        reply.addProperty("request_id", UUID.randomUUID().toString())
        reply.add("data", if (encrypted) JsonPrimitive(des(Cipher.ENCRYPT_MODE, gson.toJson(json))) else json)
        val bytes = GsonBuilder().serializeNulls().disableHtmlEscaping().create().toJson(reply).toByteArray(Charsets.UTF_8)
        ex.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        ex.sendResponseHeaders(200, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    /** The web pages under h5/ (app.config.WebUrls.baseUrl): a plain page titled after its name. */
    private fun page(ex: HttpExchange) {
        val name = ex.requestURI.path.removePrefix("/h5/")
        val title = (PAGE_TITLES[name] ?: name).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
        log("${ex.requestMethod} h5/$name")
        val bytes = ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>$title</title></head>" +
            "<body><h1>$title</h1></body></html>").toByteArray(Charsets.UTF_8)
        ex.responseHeaders.add("Content-Type", "text/html; charset=utf-8")
        ex.sendResponseHeaders(200, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    /**
     * The app's package files under download/ (getAppUpdate's url), whole or, for a "Range:
     * bytes=N-" request, from byte N on.
     */
    private fun download(ex: HttpExchange) {
        val name = ex.requestURI.path.removePrefix("/download/")
        val bytes = backend.download(name)
        // Only the start of a Range header is read, so a "bytes=N-M" request still gets everything
        // from byte N to the end, whereas HTTP servers in general send just bytes N through M.
        val from = ex.requestHeaders.getFirst("Range")?.removePrefix("bytes=")?.substringBefore('-')?.toIntOrNull() ?: 0
        log("${ex.requestMethod} download/$name from $from")
        if (bytes == null || from > bytes.size) {
            ex.sendResponseHeaders(404, -1)
            ex.close()
            return
        }
        ex.responseHeaders.add("Content-Type", "application/vnd.android.package-archive")
        if (from > 0) ex.responseHeaders.add("Content-Range", "bytes $from-${bytes.size - 1}/${bytes.size}")
        ex.sendResponseHeaders(if (from > 0) 206 else 200, (bytes.size - from).toLong())
        ex.responseBody.use { it.write(bytes, from, bytes.size - from) }
    }

    /**
     * The images the answers point at (img/card_<broker>.png, img/qr_<store>.png): a PNG drawn from
     * the name, a blue-headed card or a square code pattern.
     */
    private fun image(ex: HttpExchange) {
        val name = ex.requestURI.path.removePrefix("/img/").removeSuffix(".png")
        log("${ex.requestMethod} img/$name")
        val card = name.startsWith("card_")
        val img = BufferedImage(if (card) 600 else 300, if (card) 900 else 300, BufferedImage.TYPE_INT_RGB)
        val g = img.createGraphics()
        g.color = Color.WHITE; g.fillRect(0, 0, img.width, img.height)
        if (card) { g.color = Color(0x1E6FFF); g.fillRect(0, 0, img.width, 200) }
        val cells = 21; val cell = 12; val left = (img.width - cells * cell) / 2; val top = if (card) 450 else 24
        // The cells come from a Random seeded with the name's hashCode, so a given name draws the
        // same picture on every request. The grid follows no QR encoding, so a scanner reads
        // nothing from an img/qr_ image, unlike a real QR code.
        val bits = Random(name.hashCode().toLong())
        g.color = Color.BLACK
        for (y in 0 until cells) for (x in 0 until cells) if (bits.nextBoolean()) g.fillRect(left + x * cell, top + y * cell, cell, cell)
        g.dispose()
        val bytes = ByteArrayOutputStream().also { ImageIO.write(img, "png", it) }.toByteArray()
        ex.responseHeaders.add("Content-Type", "image/png")
        ex.sendResponseHeaders(200, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    /** URL-encoded pairs; a name given twice keeps its last value, as the signing TreeMap does. */
    private fun form(text: String?): Map<String, String> = (text ?: "").split('&').filter { '=' in it }
        .associate { URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8") }

    private fun decoded(data: String): Map<String, String> =
        JsonParser.parseString(des(Cipher.DECRYPT_MODE, data)).asJsonObject.entrySet().associate { it.key to it.value.asString }

    companion object {
        const val SEED = "stubs/server/seed.json"
        const val ENCRYPTED_HOST = "127.0.0.1"
        private val PAGE_TITLES = mapOf(
            "privacy_policy" to "隐私政策", "service_agreement" to "服务协议",
            "service" to "联系客服", "feedback" to "意见反馈", "about_us" to "关于我们"
        )

        // The app's settings, as its interceptors and app.util.DesCipher use them.
        private const val APP_ID = "YOUR_APP_ID"
        private const val SIGN_KEY = "YOUR_SIGN_KEY"
        private const val LOGIN_APP_ID = "YOUR_LOGIN_APP_ID"
        private const val LOGIN_SIGN_KEY = "YOUR_LOGIN_SIGN_KEY"
        private val DES_KEY = System.getProperty("msda.des.key") ?: "msda2024"

        fun sign(params: Map<String, String>, key: String): String {
            val source = TreeMap(params).entries.joinToString("&") { "${it.key}=${it.value}" } + "&key=" + key
            return MessageDigest.getInstance("MD5").digest(source.toByteArray(Charsets.UTF_8)).joinToString("") { "%02x".format(it) }
        }

        fun des(mode: Int, text: String): String {
            val secret = SecretKeyFactory.getInstance("DES").generateSecret(DESKeySpec(DES_KEY.toByteArray(Charsets.UTF_8)))
            val cipher = Cipher.getInstance("DES/ECB/PKCS5Padding").apply { init(mode, secret) }
            return if (mode == Cipher.ENCRYPT_MODE) Base64.getEncoder().encodeToString(cipher.doFinal(text.toByteArray(Charsets.UTF_8)))
            else String(cipher.doFinal(Base64.getDecoder().decode(text)), Charsets.UTF_8)
        }

        /** Arguments: [port] [seed file]; the port defaults to the system property msda.api.port, else 8089. */
        @JvmStatic
        fun main(args: Array<String>) {
            val port = args.getOrNull(0)?.toInt() ?: System.getProperty("msda.api.port")?.toIntOrNull() ?: 8089
            val server = StandInServer(port, File(args.getOrNull(1) ?: System.getProperty("msda.seed") ?: SEED)).start()
            println("[stand-in] listening on http://$ENCRYPTED_HOST:${server.port}/ (encrypted calls) and http://localhost:${server.port}/ (signed calls)")
        }
    }
}
