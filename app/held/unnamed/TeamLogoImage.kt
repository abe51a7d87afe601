/*
 * Shows a team logo from an ImageUrl through ImageContent, always passing the team fallback
 * drawable. Each bit of defaults marks one omitted argument, from url at 1 up to onClick at 0x200,
 * and those arguments are replaced inside a defaults group. Change flags are gathered per argument
 * into dirty so the whole call can be skipped when nothing changed. The restart object reruns the
 * call with the resolved values but the original flag words.
 */
package unnamed

import com.nornera.mobile.android.common.ui.R
import com.nornera.mobile.kmm.core.common.model.common.ImageUrl

fun TeamLogoImage(
    url: ImageUrl?,
    modifier: androidx.compose.ui.e?,
    contentScale: ContentScale?,
    alignment: ImageSizeSpec?,
    loadStateLoading: ImageLoadingState?,
    placeholderProperties: ImagePlaceholderProperties?,
    contentDescription: String?,
    shape: ImageShape?,
    isInitialVisible: Boolean,
    onClick: (() -> Unit)?,
    composer: Composer,
    changed: Int,
    defaults: Int,
) {
    val restartComposer = composer.startRestartGroup(1302939657)
    var dirty: Int
    // Each argument owns a three-bit slot in dirty, starting at 0xe for url. A defaulted argument
    // gets fixed bits, and a slot the caller left at 0 is filled by comparing the value; url, for
    // example, yields 4 when it changed and 2 when not.
    if ((defaults and 1) != 0) {
        dirty = changed or 6
    } else if ((changed and 0xe) == 0) {
        dirty = (if (restartComposer.changed(url)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    val modifierDefault = defaults and 2
    if (modifierDefault != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x70) == 0) {
        dirty = dirty or (if (restartComposer.changed(modifier)) 32 else 16)
    }
    val scaleDefault = defaults and 4
    var resolvedScale = contentScale
    if (scaleDefault != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x380) == 0) {
        dirty = dirty or (if (restartComposer.changed(contentScale)) 256 else 128)
    }
    val alignmentDefault = defaults and 8
    if (alignmentDefault != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0x1c00) == 0) {
        dirty = dirty or (if (restartComposer.changed(alignment)) 2048 else 1024)
    }
    val loadStateDefault = defaults and 0x10
    var resolvedLoadState = loadStateLoading
    if (loadStateDefault != 0) {
        dirty = dirty or 0x6000
    } else if ((changed and 0xe000) == 0) {
        dirty = dirty or (if (restartComposer.changed(loadStateLoading)) 16384 else 8192)
    }
    var resolvedPlaceholder = placeholderProperties
    // The placeholder is compared only when it is not defaulted; with bit 0x20 set it gets 65536
    // whatever its value.
    if ((changed and 0x70000) == 0) {
        dirty = dirty or
            (if ((defaults and 0x20) == 0 && restartComposer.changed(placeholderProperties)) 131072 else 65536)
    }
    val descriptionDefault = defaults and 0x40
    var resolvedDescription = contentDescription
    if (descriptionDefault != 0) {
        dirty = dirty or 0x180000
    } else if ((changed and 0x380000) == 0) {
        dirty = dirty or (if (restartComposer.changed(contentDescription)) 1048576 else 524288)
    }
    val shapeDefault = defaults and 0x80
    if (shapeDefault != 0) {
        dirty = dirty or 0xc00000
    } else if ((changed and 0x1c00000) == 0) {
        dirty = dirty or (if (restartComposer.changed(shape)) 8388608 else 4194304)
    }
    val visibleDefault = defaults and 0x100
    var visible = isInitialVisible
    if (visibleDefault != 0) {
        dirty = dirty or 0x6000000
    } else if ((changed and 0xe000000) == 0) {
        dirty = dirty or (if (restartComposer.changedFlag(isInitialVisible)) 67108864 else 33554432)
    }
    val clickDefault = defaults and 0x200
    var resolvedClick = onClick
    if (clickDefault != 0) {
        dirty = dirty or 0x30000000
    } else if ((changed and 0x70000000) == 0) {
        // changedInstance compares onClick by reference.
        dirty = dirty or (if (restartComposer.changedInstance(onClick)) 536870912 else 268435456)
    }
    val resolvedModifier: androidx.compose.ui.e?
    val resolvedAlignment: ImageSizeSpec?
    val resolvedShape: ImageShape?
    if ((dirty and 0x5b6db6db) == 306783378 && restartComposer.isSkipping()) {
        restartComposer.skipToGroupEnd()
        resolvedModifier = modifier
        resolvedAlignment = alignment
        resolvedShape = shape
    } else {
        restartComposer.startDefaults()
        // With bit 0 of changed set and defaults still valid, the defaults group is skipped and
        // the arguments are used as passed.
        if ((changed and 1) != 0 && !restartComposer.isDefaultsInvalid()) {
            restartComposer.skipToGroupEnd()
            if ((defaults and 0x20) != 0) {
                // Clearing 0x70000 drops the placeholder's change flag, which was taken before any
                // default value was produced.
                dirty = dirty and 0x70000.inv()
            }
            resolvedModifier = modifier
            resolvedAlignment = alignment
            resolvedShape = shape
        } else {
            // Omitted arguments get fixed defaults: fit scaling, the default size spec and shape,
            // the placeholder loading state, a null description, not initially visible, and no
            // click handler.
            resolvedModifier = if (modifierDefault != 0) androidx.compose.ui.e.a.b else modifier
            resolvedScale = if (scaleDefault != 0) ContentScale.Fit else resolvedScale
            resolvedAlignment = if (alignmentDefault != 0) ImageSizeSpec.Default else alignment
            if (loadStateDefault != 0) {
                resolvedLoadState = ImageLoadingState.Placeholder
            }
            if ((defaults and 0x20) != 0) {
                // The default placeholder comes from a composable call, so it is computed here
                // inside the defaults group.
                resolvedPlaceholder = ImagePlaceholderDefaults.properties(null, 0.0f, 0L, restartComposer, 0, 15)
                dirty = dirty and 0x70000.inv()
            }
            if (descriptionDefault != 0) {
                resolvedDescription = null
            }
            resolvedShape = if (shapeDefault != 0) ImageShape.Default else shape
            visible = if (visibleDefault != 0) false else visible
            resolvedClick = if (clickDefault != 0) null else onClick
        }
        restartComposer.endDefaults()
        val fallbackImage = R.drawable.ic_fallback_team
        // Shifting left by 3 moves each slot up one position, for example modifier from 0x70 to
        // 0x380 and visible from 0xe000000 to 0x70000000, while url stays at 0xe. onClick's slot
        // at 0x70000000 moves down by 27 to 0xe in the second flag word.
        val shifted = dirty shl 3
        ImageContent.render(
            fallbackImage,
            (shifted and 0x70000000) or ((dirty and 0xe) or (shifted and 0x380) or (shifted and 0x1c00) or
                (0xe000 and shifted) or (0x70000 and shifted) or (shifted and 0x380000) or
                (shifted and 0x1c00000) or (shifted and 0xe000000)),
            (dirty shr 27) and 0xe,
            restartComposer,
            resolvedModifier,
            resolvedScale,
            resolvedLoadState,
            resolvedPlaceholder,
            resolvedAlignment,
            resolvedShape,
            url,
            resolvedDescription,
            resolvedClick,
            visible
        )
    }
    val scope = restartComposer.endRestartGroup()
    if (scope != null) {
        // The resolved values are stored with the original changed and defaults, so on a rerun the
        // default bits pick the defaults again.
        scope.updateBlock = TeamLogoImageRestart(
            url,
            resolvedModifier,
            resolvedScale,
            resolvedAlignment,
            resolvedLoadState,
            resolvedPlaceholder,
            resolvedDescription,
            resolvedShape,
            visible,
            resolvedClick,
            changed,
            defaults
        )
    }
}
