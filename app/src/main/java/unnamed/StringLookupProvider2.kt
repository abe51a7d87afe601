/*
 * On each call, reads the Boolean stored under the key given at construction.
 */
package unnamed

class StringLookupProvider2(val storage: SettingsStore, val key: String) : () -> Boolean? {

    override fun invoke(): Boolean? {
        return storage.getBoolean(key)
    }
}
