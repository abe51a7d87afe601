/*
 * Mutable holder pairing a login state callback, which must be set before it is read, with an
 * optional request.
 */
package unnamed

class LoginRequestHolder {
    lateinit var callback: OnLoginStateChangedCallback
    var request: LoginRequest? = null
}
