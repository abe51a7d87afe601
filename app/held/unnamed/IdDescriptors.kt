/*
 * Shares one ComponentInfo that pairs the name ID with kotlin.String.
 */
package unnamed

public object IdDescriptors {
    @JvmField
    public val idDescriptor: ComponentInfo =
        ComponentInfo("ID", "kotlin.String")
}
