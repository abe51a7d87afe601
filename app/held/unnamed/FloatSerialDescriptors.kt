/*
 * Holds one shared ComponentInfo naming Float by its short and qualified names.
 */
package unnamed

object FloatSerialDescriptors {
    val FLOAT_DESCRIPTOR: ComponentInfo =
        ComponentInfo(
            "Float",
            "kotlin.Float",
        )
}
