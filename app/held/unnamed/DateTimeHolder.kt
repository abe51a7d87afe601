package unnamed

internal object DateTimeHolder {
    /**
     * Pairs the name "DateTime" with the type name "kotlin.Any".
     */
    val dateTimeDescriptor = ComponentInfo("DateTime", "kotlin.Any")
}
