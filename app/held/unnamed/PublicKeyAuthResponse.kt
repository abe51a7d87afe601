package unnamed

import android.os.Bundle
import org.json.JSONObject

/**
 * A public key credential carrying an authentication response in JSON form.
 *
 * @constructor create an instance of this credential
 * @throws IllegalArgumentException If [authenticationResponseJson] is empty or not valid JSON
 */
class PublicKeyAuthResponse constructor(authenticationResponseJson: String, bundle: Bundle?) :
    BaseCredential("androidx.credentials.TYPE_PUBLIC_KEY_CREDENTIAL", bundle) {

    init {
        // Only a non-empty JSON object passes: JSONObject throws for an array or a bare value, and
        // any exception counts as invalid.
        val localFlag: Boolean = authenticationResponseJson.isNotEmpty() && try {
            JSONObject(authenticationResponseJson)
            true
        } catch (e: Exception) {
            false
        }
        if (!localFlag) {
            throw IllegalArgumentException("authenticationResponseJson must not be empty, and must be a valid JSON")
        }
    }
}
