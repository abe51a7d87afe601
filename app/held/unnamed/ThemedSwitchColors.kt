/*
 * Resolves a Compose switch's colors from its state: each remember method picks one of the 21
 * constructor colors from its flags and wraps it in rememberUpdatedState, so the returned state
 * follows recomposition; only the enabled thumb animates instead. Thumb and border lookups also
 * read focus from the InteractionSource. equals and hashCode cover all 21 colors, so instances
 * built from the same colors compare and hash as equal.
 */
package unnamed

/**
 * Holds one color per state; each lookup picks a color from whether the control is enabled,
 * checked or focused.
 */
public class ThemedSwitchColors public constructor(
    val enabledBackground: Color,
    val enabledBorder: Color,
    val enabledThumb: Color,
    val enabledContent: Color,
    val checkedBackground: Color,
    val checkedBorder: Color,
    val checkedThumb: Color,
    val checkedContent: Color,
    val pressedBackground: Color,
    val pressedBorder: Color,
    val pressedThumb: Color,
    val pressedContent: Color,
    val disabledCheckedBackground: Color,
    val disabledCheckedThumb: Color,
    val disabledUncheckedBackground: Color,
    val focusedBackground: Color,
    val focusedThumb: Color,
    val hoveredBackground: Color,
    val hoveredThumb: Color,
    val errorBackground: Color,
    val errorThumb: Color,
) : SwitchColors {

    @Composable
    override fun rememberTrackColor(enabled: Boolean, checked: Boolean): MutableState<Color> {
        // Disabled is tested first, so a disabled switch gets disabledCheckedBackground whether
        // checked or not; enabled gives disabledCheckedThumb when checked and pressedContent
        // otherwise.
        return rememberUpdatedState(
            if (!enabled) {
                disabledCheckedBackground
            } else if (checked) disabledCheckedThumb else pressedContent,
        )
    }

    @Composable
    override fun rememberBackgroundColor(): MutableState<Color> {
        // Takes no flags, so the background is the same color in every state.
        return rememberUpdatedState(disabledUncheckedBackground)
    }

    /**
     * Animates towards the new color while enabled.
     */
    @Composable
    override fun rememberThumbColor(enabled: Boolean, checked: Boolean, interactionSource: InteractionSource): State<Color> {
        // Focus is collected as state, so gaining or losing focus recomposes and picks the target
        // again.
        val focused = collectIsFocusedAsState(interactionSource)
        val target: Color =
            when {
                !enabled -> checkedContent
                checked -> checkedThumb
                focused.value -> checkedBackground
                else -> checkedBorder
            }
        return if (enabled) {
            // Eases over 150 ms from the color shown to the new target; on first composition it
            // starts at the target.
            animateColorAsState(target, tween(durationMillis = 150))
        } else {
            // A disabled thumb switches color at once, with no tween.
            rememberUpdatedState(target)
        }
    }

    @Composable
    override fun rememberErrorColor(enabled: Boolean): MutableState<Color> {
        // Depends on enabled only; checked and focus play no part.
        return rememberUpdatedState(if (enabled) errorBackground else errorThumb)
    }

    @Composable
    override fun rememberEnabledColor(enabled: Boolean): MutableState<Color> {
        return rememberUpdatedState(if (enabled) enabledBackground else enabledBorder)
    }

    /**
     * Identity first, then each of the 21 colors in constructor order, stopping at the first
     * mismatch.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ThemedSwitchColors) return false

        if (enabledBackground != other.enabledBackground) return false
        if (enabledBorder != other.enabledBorder) return false
        if (enabledThumb != other.enabledThumb) return false
        if (enabledContent != other.enabledContent) return false
        if (checkedBackground != other.checkedBackground) return false
        if (checkedBorder != other.checkedBorder) return false
        if (checkedThumb != other.checkedThumb) return false
        if (checkedContent != other.checkedContent) return false
        if (pressedBackground != other.pressedBackground) return false
        if (pressedBorder != other.pressedBorder) return false
        if (pressedThumb != other.pressedThumb) return false
        if (pressedContent != other.pressedContent) return false
        if (disabledCheckedBackground != other.disabledCheckedBackground) return false
        if (disabledCheckedThumb != other.disabledCheckedThumb) return false
        if (disabledUncheckedBackground != other.disabledUncheckedBackground) return false
        if (focusedBackground != other.focusedBackground) return false
        if (focusedThumb != other.focusedThumb) return false
        if (hoveredBackground != other.hoveredBackground) return false
        if (hoveredThumb != other.hoveredThumb) return false
        if (errorBackground != other.errorBackground) return false
        if (errorThumb != other.errorThumb) return false

        return true
    }

    @Composable
    override fun rememberContentColor(active: Boolean): MutableState<Color> {
        return rememberUpdatedState(if (active) enabledContent else enabledThumb)
    }

    @Composable
    override fun rememberPressedColor(enabled: Boolean, checked: Boolean): MutableState<Color> {
        // Same order as the track color: disabled gives pressedBorder regardless of checked, then
        // checked gives pressedThumb, else pressedBackground.
        return rememberUpdatedState(
            if (!enabled) {
                pressedBorder
            } else if (checked) pressedThumb else pressedBackground,
        )
    }

    @Composable
    override fun rememberBorderColor(enabled: Boolean, checked: Boolean, interactionSource: InteractionSource): MutableState<Color> {
        // Same priority as the thumb (disabled, checked, focused, fallback), but returned without
        // animation.
        val focused = collectIsFocusedAsState(interactionSource)
        return rememberUpdatedState(
            when {
                !enabled -> hoveredBackground
                checked -> hoveredThumb
                focused.value -> focusedBackground
                else -> focusedThumb
            },
        )
    }

    /**
     * Folds the same 21 colors as equals with the usual multiplier 31, so equal instances hash
     * alike; a new color field must be added to both methods.
     */
    override fun hashCode(): Int {
        var result = enabledBackground.hashCode()
        result = 31 * result + enabledBorder.hashCode()
        result = 31 * result + enabledThumb.hashCode()
        result = 31 * result + enabledContent.hashCode()
        result = 31 * result + checkedBackground.hashCode()
        result = 31 * result + checkedBorder.hashCode()
        result = 31 * result + checkedThumb.hashCode()
        result = 31 * result + checkedContent.hashCode()
        result = 31 * result + pressedBackground.hashCode()
        result = 31 * result + pressedBorder.hashCode()
        result = 31 * result + pressedThumb.hashCode()
        result = 31 * result + pressedContent.hashCode()
        result = 31 * result + disabledCheckedBackground.hashCode()
        result = 31 * result + disabledCheckedThumb.hashCode()
        result = 31 * result + disabledUncheckedBackground.hashCode()
        result = 31 * result + focusedBackground.hashCode()
        result = 31 * result + focusedThumb.hashCode()
        result = 31 * result + hoveredBackground.hashCode()
        result = 31 * result + hoveredThumb.hashCode()
        result = 31 * result + errorBackground.hashCode()
        result = 31 * result + errorThumb.hashCode()
        return result
    }
}
