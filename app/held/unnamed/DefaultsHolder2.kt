/*
 * Exposes a default index of 0; loading the object also constructs an ObjectBuffer with argument
 * 0.
 */
package unnamed

object DefaultsHolder2 {
    @JvmField
    val defaultIndex = 0

    init {
        ObjectBuffer<Any?>(0)
    }
}
