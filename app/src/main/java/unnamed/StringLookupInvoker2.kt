/*
 * Turns a boolean lookup of one fixed key in a SettingsStore into a function with no arguments,
 * run through invoke.
 */
package unnamed

class StringLookupInvoker2
    constructor(
        val source: SettingsStore,
        val key: String,
    ) : Function0<Any?> {
        override fun invoke(): Any? = source.getBoolean(key)
    }
