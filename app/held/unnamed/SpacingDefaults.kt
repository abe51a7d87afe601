/*
 * Default Spacing made of three uniform corner values: 4, 4 and 0.
 */
package unnamed

@JvmField
val SpacingDefaults: Spacing = Spacing(
    RoundedCornersFactory.ofUniform(4f),
    RoundedCornersFactory.ofUniform(4f),
    RoundedCornersFactory.ofUniform(0f)
)
