/*
 * Builds a single sign-on token by serializing profile fields to JSON with Gson, Base64-encoding
 * them, and signing that text plus a Unix-seconds timestamp with HMAC-SHA1 under a key recovered
 * through AES-GCM decryption. Encoding and signing failures go to errorReporter without
 * rethrowing, and the token is still assembled with the literal text null in place of the failed
 * part.
 */
package unnamed

import android.util.Base64
import com.nornera.mobile.kmm.core.common.model.common.ImageUrl
import java.security.MessageDigest
import java.util.Arrays
import java.util.Formatter
import javax.crypto.Cipher
import javax.crypto.Mac
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec
import com.google.gson.Gson

class AuthTokenSigner(
    val userStore: Gson,
    val profileSource: TextInputController,
    val keyProvider: KeyProvider,
    val errorReporter: ErrorHandler
) {
    fun buildSignedToken(): SingleSignOnToken? {
        // With no profile value there is nothing to sign, so callers get null instead of a token.
        val user = profileSource.valueFlow.value ?: return null
        val map = mutableMapOf(
            Pair("", user.uuid.value),
            Pair("username", user.name),
            Pair("email", user.email)
        )
        val imageUrl: ImageUrl = user.imageUrl
        // The avatar key is added only for a non-blank image URL, so a blank URL leaves the JSON
        // with three entries.
        if (imageUrl.value.isNotBlank()) {
            map["avatar"] = imageUrl.value
        }
        val payload = userStore.toJson(map)

        val encodedPayload = try {
            // NO_WRAP keeps the Base64 text free of line breaks, which matters because the token
            // separates its parts with spaces.
            Base64.encodeToString(payload.encodeToByteArray(), Base64.NO_WRAP)
        } catch (e: Exception) {
            errorReporter.onError(e, false)
            null
        }

        // Integer division drops the milliseconds, for example 12345 ms becomes 12 seconds.
        val timestamp = System.currentTimeMillis() / 1000 // Unix seconds
        // The signed text is the payload and the timestamp joined by a space, while the returned
        // token puts the signature between those two.
        val dataToSign = "$encodedPayload $timestamp"

        val signature = try {
            val secret = EncryptedSecret(byteArrayOf(), byteArrayOf())
            val key = SecretKeySpec(decrypt(secret.iv, secret.cipherText), "HmacSHA1")
            val hmac = Mac.getInstance("HmacSHA1")
            hmac.init(key)

            // Each byte of the MAC result is passed through the formatter, and the accumulated
            // text becomes the signature.
            val bytes = hmac.doFinal(dataToSign.encodeToByteArray())
            val formatter = Formatter()
            for (b in bytes) {
                formatter.format("", b)
            }
            formatter.toString()
        } catch (e: Exception) {
            errorReporter.onError(e, false)
            null
        }

        return SingleSignOnToken("$encodedPayload $signature $timestamp")
    }

    companion object {
        // AES-GCM decryption with a key taken from the first 16 bytes of a SHA-1 digest
        @JvmStatic
        fun decrypt(iv: ByteArray, cipherText: ByteArray): ByteArray {
            println(16)
            val keyBytes = Arrays.copyOf(MessageDigest.getInstance("SHA-1").digest(byteArrayOf()), 16)
            val key = SecretKeySpec(keyBytes, "AES")
            val cipher = Cipher.getInstance("AES/GCM/NoPadding")
            val ivCopy = Arrays.copyOf(iv, iv.size)
            // The 128-bit tag length means doFinal throws if authentication of the cipher text
            // fails, and buildSignedToken catches that.
            cipher.init(Cipher.DECRYPT_MODE, key, GCMParameterSpec(128, ivCopy))
            return cipher.doFinal(cipherText)
        }
    }
}
