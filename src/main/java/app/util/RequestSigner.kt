package app.util

import java.security.MessageDigest
import java.security.SecureRandom
import java.util.TreeMap

/**
 * The request sign: the parameters sorted by name as `k=v&...`, the key appended as `&key=...`,
 * then the MD5 of that text in lower-case hex.
 */
object RequestSigner {

    private const val NONCE_CHARS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789"
    private val random = SecureRandom()

    @JvmStatic
    fun generateNonce(length: Int): String =
        (1..length).map { NONCE_CHARS[random.nextInt(NONCE_CHARS.length)] }.joinToString("")

    @JvmStatic
    fun signSource(params: TreeMap<String, String>, key: String): String =
        params.entries.joinToString("&") { "${it.key}=${it.value}" } + "&key=" + key

    /** The same source, for parameters read back from a URL. */
    @JvmStatic
    fun signSourceOf(params: TreeMap<String, String>, key: String): String = signSource(params, key)

    @JvmStatic
    fun sign(source: String): String =
        MessageDigest.getInstance("MD5").digest(source.toByteArray(Charsets.UTF_8))
            .joinToString("") { "%02x".format(it) }
}
