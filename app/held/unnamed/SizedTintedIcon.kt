/*
 * Draws a tinted box whose size and color are read through remembered lambdas built from value
 * providers. A second entry point takes a plain size and color and wraps each in a provider first.
 * Both functions combine the caller's change bits with a defaults mask, where bits 1, 2 and 4 of
 * defaults stand for modifier, color and size. The plain-value variant fills in defaults, wraps
 * the values, then calls the provider variant.
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer

/**
 * Draws a box filled with [color] and sized by [size].
 *
 * @param modifier The modifier for the box.
 * @param color The fill color.
 * @param size The size of the box.
 *
 */
fun SizedTintedIcon(
    modifier: Modifier,
    color: ValueProvider5<ColorValue>,
    size: ValueProvider5<Dp>,
    composer: Composer,
    changed: Int,
    defaults: Int,
) {
    var modifier = modifier
    val restartComposer = composer.startRestartGroup(2542562)
    val modifierDefault = defaults and 1
    var dirty = if (modifierDefault != 0) {
        // A defaulted modifier marks its slot as 6 (static), so it never counts as changed.
        changed or 6
    } else if (changed and 0xe == 0) {
        (if (restartComposer.changed(modifier)) 4 else 2) or changed
    } else {
        changed
    }
    // A defaulted color gets 0x30 (6 shifted into bits 4–6), the same static marking; a defaulted
    // size gets 0x180 in bits 7–9.
    if (defaults and 2 != 0) {
        dirty = dirty or 0x30
    } else if (changed and 0x70 == 0) {
        dirty = dirty or (if (restartComposer.changed(color)) 32 else 16)
    }
    if (defaults and 4 != 0) {
        dirty = dirty or 0x180
    } else if (changed and 0x380 == 0) {
        dirty = dirty or (if (restartComposer.changed(size)) 256 else 128)
    }
    // 146 is 2+16+128, meaning modifier, color and size all read unchanged; only then may the body
    // be skipped.
    if (dirty and 0x2db == 146 && restartComposer.skipping) {
        restartComposer.skipToGroupEnd()
    } else {
        if (modifierDefault != 0) {
            modifier = Modifier
        }
        val filled = androidx.compose.foundation.layout.i.d(Modifier, 1.0f)
        restartComposer.startReplaceGroup(1699107991)
        var sizeReader = restartComposer.rememberedValue()
        // The size reader is rebuilt only when the size slot reads 256 (changed) or on first
        // composition; a static or unchanged provider keeps the old reader.
        if (dirty and 0x380 == 256 || sizeReader === Composer.Empty) {
            sizeReader = SizeStateReader(size, 0)
            restartComposer.updateRememberedValue(sizeReader)
        }
        restartComposer.finishGroup(false)
        // Size is passed as a lambda, so the provider's value is not read during this composition.
        val sized = filled.sizeModifier(sizeReader as () -> Size)
        restartComposer.startReplaceGroup(1699109112)
        var colorReader = restartComposer.rememberedValue()
        // The color reader follows the same rule, using 32 for a changed color slot; each time it
        // runs, it reads color.value afresh.
        if (dirty and 0x70 == 32 || colorReader === Composer.Empty) {
            colorReader = { ColorValue(color.value.value) }
            restartComposer.updateRememberedValue(colorReader)
        }
        restartComposer.finishGroup(false)
        SpacerBox(
            modifier.then(androidx.compose.ui.draw.a.a(sized, ColorFillPainter(colorReader as () -> ColorValue))),
            restartComposer
        )
    }
    val scope = restartComposer.endRestartGroup()
    if (scope != null) {
        // Replay keeps the original changed and defaults masks, so it repeats the same default
        // handling.
        scope.block = SizedTintedIconRestart(modifier, color, size, changed, defaults)
    }
}

/**
 * Variant of [SizedTintedIcon] taking plain values.
 *
 * @param size The size of the box, 1 by default.
 * @param color The color, [ColorValue.Default] by default.
 * @param modifier The modifier for the box.
 *
 */
fun SizedTintedIconDefaults(
    size: Float,
    changed: Int,
    defaults: Int,
    color: Long,
    composer: Composer,
    modifier: Modifier,
) {
    var size = size
    var color = color
    var modifier = modifier
    val restartComposer = composer.startRestartGroup(36186159)
    val modifierDefault = defaults and 1
    var dirty = if (modifierDefault != 0) {
        changed or 6
    } else if (changed and 0xe == 0) {
        (if (restartComposer.changed(modifier)) 4 else 2) or changed
    } else {
        changed
    }
    // The parameter order differs from the slot order: modifier, color and size still occupy slots
    // 1, 2 and 3 of changed.
    val colorDefault = defaults and 2
    if (colorDefault != 0) {
        dirty = dirty or 0x30
    } else if (changed and 0x70 == 0) {
        dirty = dirty or (if (restartComposer.changedLong(color)) 32 else 16)
    }
    val sizeDefault = defaults and 4
    if (sizeDefault != 0) {
        dirty = dirty or 0x180
    } else if (changed and 0x380 == 0) {
        dirty = dirty or (if (restartComposer.changedFloat(size)) 256 else 128)
    }
    if (dirty and 0x2db == 146 && restartComposer.skipping) {
        restartComposer.skipToGroupEnd()
    } else {
        if (modifierDefault != 0) {
            modifier = Modifier
        }
        if (colorDefault != 0) {
            color = ColorValue.Default
        }
        // The defaults (Modifier, ColorValue.Default and size 1) are applied only when the body
        // runs, not when it is skipped.
        if (sizeDefault != 0) {
            size = 1f
        }
        // Shifting dirty right by 3 and masking with 0xe brings the color slot down to bits 1–3,
        // e.g. 0x20 becomes 4, so rememberUpdated sees the color as changed.
        val colorProvider =
            rememberUpdated(ColorValue(color), restartComposer, dirty shr 3 and 0xe) as ValueProvider5<ColorValue>
        // Shifting right by 6 does the same for the size slot, e.g. 0x100 becomes 4.
        val sizeProvider = rememberUpdated(Dp(size), restartComposer, dirty shr 6 and 0xe) as ValueProvider5<Dp>
        // Only the modifier's slot is forwarded and defaults is 0, so the inner call compares the
        // two providers itself and defaults nothing.
        SizedTintedIcon(
            modifier,
            colorProvider,
            sizeProvider,
            restartComposer,
            dirty and 0xe,
            0
        )
    }
    val scope = restartComposer.endRestartGroup()
    if (scope != null) {
        // The restart block captures size, color and modifier after defaults were substituted,
        // together with the original masks.
        scope.block = SizedTintedIconDefaultsRestart(size, changed, defaults, color, modifier)
    }
}
