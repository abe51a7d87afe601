/*
 * An empty NoArgCallbacks implementation whose companion builds an EnumSerializer from a serial
 * name and enum constants.
 */
package unnamed

open class EnumSerializers : NoArgCallbacks {

    override fun first() {}

    override fun second() {}

    companion object {
        @JvmStatic
        fun <T : Any> enumDescriptor(
            serialName: String,
            values: Array<out Enum<*>>
        ): EnumSerializer<T> {
            return EnumSerializer(serialName, values)
        }
    }
}
