/*
 * Writes each received Boolean to target's d, doing nothing while target is null.
 */
package unnamed

/**
 * Flag setter.
 */
internal class FlagSetter : (Boolean) -> Unit {
    var target: FlagHolder? = null
    override fun invoke(value: Boolean) {
        target?.d = value
    }
}
