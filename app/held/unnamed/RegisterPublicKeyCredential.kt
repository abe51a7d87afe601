package unnamed

import android.os.Bundle
import org.json.JSONObject

/**
 * Public key credential carrying the JSON response of a passkey registration.
 *
 * @throws IllegalArgumentException If [registrationResponseJson] is empty, or not a valid JSON.
 */
class RegisterPublicKeyCredential(
    registrationResponseJson: String,
) : CredentialOption(
    "androidx.credentials.TYPE_PUBLIC_KEY_CREDENTIAL",
    Bundle().apply {
        putString("androidx.credentials.BUNDLE_KEY_REGISTRATION_RESPONSE_JSON", registrationResponseJson)
    },
) {

    init {
        // An empty string fails without parsing; any parse exception is caught and counts as
        // invalid.
        val isValidJson = registrationResponseJson.isNotEmpty() && try {
            // Must parse as a JSON object, so a top-level array is rejected.
            JSONObject(registrationResponseJson)
            true
        } catch (e: Exception) {
            false
        }
        // Runs after the superclass has received the bundle.
        require(isValidJson) { "registrationResponseJson must not be empty, and must be a valid JSON" }
    }

}
