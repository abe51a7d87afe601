/*
 * Carries only a message and extends Throwable directly, not Exception.
 */
package unnamed

class ConfigurationException(message: String) :
    Throwable(message)
