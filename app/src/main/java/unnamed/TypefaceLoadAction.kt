/*
 * Each invoke reads the boolean stored under name from the SettingsStore.
 */
package unnamed

class TypefaceLoadAction(private val loader: SettingsStore, private val name: String) : () -> Any? {
    override fun invoke(): Any? {
        return loader.getBoolean(name)
    }
}
