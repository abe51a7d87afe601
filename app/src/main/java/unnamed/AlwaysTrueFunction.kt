/*
 * No-argument function that always returns true; INSTANCE exposes one shared instance as a Java
 * field.
 */
package unnamed

class AlwaysTrueFunction : () -> Any? {
    override fun invoke(): Any? = true

    companion object {
        @JvmField
        val INSTANCE = AlwaysTrueFunction()
    }
}
