/*
 * Provides fixed apiKey and registerUrl values for user registration.
 */
package unnamed

class UserRegistrationConfig : RegistrationConfig {
    override val apiKey: String = "YOUR_APP_ID"

    override val registerUrl: String = "https://prod-api.example/api/ow/user/register"

}
