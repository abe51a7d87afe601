package unnamed

/**
 * A supplier of one value; its implementations each override one of these names for it. Each
 * member not overridden reads the next one, so reading from the top reaches the overridden one.
 */
interface ValueProvider2 {
    val value: Any?
        get() = zza()

    fun zza(): Any? = get()

    fun get(): Any? = provide()

    fun provide(): Any? = create()

    fun create(): Any? = createDefault()

    fun createDefault(): Any? = createDefaultValue()

    fun createDefaultValue(): Any? = createMeasurementValue()

    fun createMeasurementValue(): Any? = getDefault()

    fun getDefault(): Any? = getValues()

    fun getValues(): Any? = null
}
