package app.util

import android.util.Base64
import javax.crypto.Cipher
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.DESKeySpec

/**
 * DES (ECB, PKCS5 padding) over UTF-8 text, Base64 on the wire: the request `data` field and
 * the response `data` of the encrypted API host. The key is a setting shared with the backend:
 * the system property `msda.des.key` (8 characters), or [key].
 */
object DesCipher {

    @JvmStatic
    var key: String = System.getProperty("msda.des.key") ?: "msda2024"

    private fun cipher(mode: Int): Cipher {
        val secret = SecretKeyFactory.getInstance("DES").generateSecret(DESKeySpec(key.toByteArray(Charsets.UTF_8)))
        return Cipher.getInstance("DES/ECB/PKCS5Padding").apply { init(mode, secret) }
    }

    @JvmStatic
    fun encrypt(plain: String): String =
        Base64.encodeToString(cipher(Cipher.ENCRYPT_MODE).doFinal(plain.toByteArray(Charsets.UTF_8)), Base64.NO_WRAP)

    @JvmStatic
    fun decrypt(encoded: String): String =
        String(cipher(Cipher.DECRYPT_MODE).doFinal(Base64.decode(encoded, Base64.NO_WRAP)), Charsets.UTF_8)
}
