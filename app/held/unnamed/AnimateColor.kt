/*
 * Animates a packed color toward a target inside a composition. It picks either the shared spring
 * spec or the caller's spec from the defaults bits, and keeps a color-space converter in a
 * remembered slot. The converter is rebuilt when the target's color space changes, then passed
 * with the spec and label to animateValueAsState, which supplies the animated value.
 */
package unnamed

@JvmField
val defaultSpec: SpringSpecification<ColorValue> = AnimationSpecifications.spring(0f, null, 7)

@Suppress("UNCHECKED_CAST")
fun animateColor(
    targetValue: Long,
    animationSpec: FiniteAnimationSpecification<ColorValue>?,
    composer: RuntimeComposer,
    changed: Int,
    defaults: Int,
): ValueProvider5<ColorValue> {
    // Bit 2 of defaults means no spec was passed, so defaultSpec replaces the null argument.
    val spec: AnimationSpecification<ColorValue>? = if ((defaults and 2) != 0) defaultSpec else animationSpec
    val label = if ((defaults and 4) != 0) "ColorAnimation" else null
    val colorSpaceChanged = composer.changed(ColorValue.getColorSpace(targetValue))
    var converter = composer.rememberedValue()
    // A new slot reads Empty, so the converter is also built on the first composition.
    if (colorSpaceChanged || converter === RuntimeComposer.Empty) {
        converter = HubFactory.factory.invoke(ColorValue.getColorSpace(targetValue)) as ValueConverter<ColorValue, Any?>
        composer.updateRememberedValue(converter)
    }
    val shifted = changed shl 6
    val valueProvider5 = animateValueAsState(
        ColorValue(targetValue),
        converter as ValueConverter<ColorValue, Any?>,
        spec,
        null,
        label,
        null,
        composer,
        (changed and 0xe) or ((changed shl 3) and 0x380) or (0xe000 and shifted) or (shifted and 0x70000),
        8
    )
    return valueProvider5
}
