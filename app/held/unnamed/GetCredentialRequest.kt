/*
 * Holds the credential options for a request, with the other settings fixed at null or false.
 */
package unnamed

import android.content.ComponentName

class GetCredentialRequest(
    val credentialOptions: List<CredentialOption>
) {
  val origin: String? = null

  val preferImmediatelyAvailableCredentials: Boolean = false

  val preferredProviderForAllTypes: ComponentName? = null

  val requireExplicitUser: Boolean = false

  init {
    // An empty options list throws IllegalArgumentException.
    require(credentialOptions.isNotEmpty()) { "credentialOptions should not be empty" }
  }
}
