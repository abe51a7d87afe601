/*
 * Defers reading the boolean setting stored under fieldName until invoked.
 */
package unnamed

class StringLookupInvoker3(
    val key: SettingsStore,
    val fieldName: String?
) : Function0<Boolean?> {

    override fun invoke(): Boolean? {
        return key.getBoolean(fieldName)
    }
}
