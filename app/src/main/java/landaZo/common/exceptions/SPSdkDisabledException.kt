/*
 * Signals that the SDK is disabled, carrying a fixed message that points to support.
 */
package landaZo.common.exceptions

import landaZo.common.SpotException

class SPSdkDisabledException : SpotException() {
    override val message: String
        get() = "The LandaZo SDK was disabled. Please contact SDK team via support@mail.example"
}
