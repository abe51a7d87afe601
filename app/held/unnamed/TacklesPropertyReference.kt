/*
 * A property reference to StatsSchema.tackles that casts its receiver and reads the field, shared
 * through a single INSTANCE.
 */
package unnamed

class TacklesPropertyReference :
    SimplePropertyReference(StatsSchema::class.java, "tackles", "getTackles()Ljava/lang/Integer;", 0) {

    override fun get(receiver: Any?): Any? {
        return (receiver as StatsSchema).tackles
    }

    companion object {
        @JvmField
        val INSTANCE = TacklesPropertyReference()
    }
}
