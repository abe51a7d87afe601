package unnamed

object CommonTypes {
    /**
     * JvmField exposes this as a static field to Java callers.
     */
    @JvmField
    val stringDescriptor: ComponentInfo = ComponentInfo("String", "kotlin.String")
}
