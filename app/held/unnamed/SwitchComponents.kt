/*
 * Renders a selectable dot in Compose. The dot's radius animates toward 5 when selected and toward
 * 0 otherwise, and it is drawn in a color the color set picks from the enabled and selected state.
 * Toggle first builds a dirty bitmask with a 3-bit slot per argument and skips the body when every
 * slot reports no change. Otherwise it fills in defaulted arguments, reuses stored objects through
 * composer.v and composer.o, and draws through a ThumbDrawer. Last, it hands a SwitchToggleScope
 * holding its arguments to the composer's restart scope. The constants fix the padding at 2 and
 * the drawn size at 20.
 */
package unnamed

object SwitchComponents {
    fun Toggle(
        selected: Boolean,
        onClick: (() -> Unit)?,
        modifier: androidx.compose.ui.e,
        enabled: Boolean,
        interactionSource: nwa,
        colors: hyc,
        parentComposer: wm3,
        changed: Int,
        defaults: Int
    ) {
        val composer: en3 = parentComposer.h(-1561593158)
        var resolvedEnabled: Boolean = enabled
        var resolvedInteractionSource: nwa
        var resolvedColors: hyc
        // Slots: selected takes bits 0-2, onClick 3-5, modifier 6-8, enabled 9-11,
        // interactionSource 12-14 and colors 15-17. A defaulted argument gets 6 in its slot. An
        // argument whose slot in changed is empty gets 4 or 2, depending on the composer call's
        // result.
        var dirty: Int = when {
            (defaults and 1) != 0 -> changed or 6
            (changed and 0xe) == 0 -> changed or if (composer.a(selected)) 4 else 2
            else -> changed
        }
        dirty = when {
            (defaults and 2) != 0 -> dirty or 0x30
            (changed and 0x70) == 0 -> dirty or if (composer.x(onClick)) 32 else 16
            else -> dirty
        }
        val modifierDefault = defaults and 4
        var resolvedModifier: androidx.compose.ui.e
        // For example, defaults bit 4 ORs in 0x180, which is 6 shifted into the modifier slot.
        if (modifierDefault != 0) {
            dirty = dirty or 0x180
            resolvedModifier = modifier
        } else if ((changed and 0x380) == 0) {
            resolvedModifier = modifier
            dirty = dirty or if (composer.L(modifier)) 256 else 128
        } else {
            resolvedModifier = modifier
        }
        val enabledDefault = defaults and 8
        if (enabledDefault != 0) {
            dirty = dirty or 0xc00
        } else if ((changed and 0x1c00) == 0) {
            dirty = dirty or if (composer.a(enabled)) 2048 else 1024
        }
        val sourceDefault = defaults and 0x10
        if (sourceDefault != 0) {
            dirty = dirty or 0x6000
            resolvedInteractionSource = interactionSource
        } else if ((0xe000 and changed) == 0) {
            resolvedInteractionSource = interactionSource
            dirty = dirty or if (composer.L(interactionSource)) 16384 else 8192
        } else {
            resolvedInteractionSource = interactionSource
        }
        // Unlike the other slots, a defaulted colors argument gets only 65536, the value 2 in the
        // sixth slot, rather than 6.
        if ((0x70000 and changed) == 0) {
            if ((defaults and 0x20) == 0) {
                resolvedColors = colors
                dirty = dirty or if (composer.L(colors)) 131072 else 65536
            } else {
                resolvedColors = colors
                dirty = dirty or 65536
            }
        } else {
            resolvedColors = colors
        }
        // The mask keeps the low two bits of each slot plus bit 18. 74898 is 0x12492, the value 2
        // in all six slots, so the body is skipped only when every slot's low bits equal 2 (a
        // defaulted 6 also qualifies) and composer.i() is true.
        if ((dirty and 0x5b6db) == 74898 && composer.i()) {
            composer.E()
        } else {
            composer.x0()
            val empty = wm3.a.a
            var clickModifier: androidx.compose.ui.e = androidx.compose.ui.e.a.b
            // Defaults are filled only when bit 0 of changed is clear or composer.h0() is true.
            // Otherwise composer.E() runs and the caller's values stand.
            if ((changed and 1) == 0 || composer.h0()) {
                if (modifierDefault != 0) {
                    // A defaulted modifier becomes the same base value that clickModifier starts
                    // from.
                    resolvedModifier = clickModifier
                }
                if (enabledDefault != 0) {
                    resolvedEnabled = true
                }
                if (sourceDefault != 0) {
                    composer.M(1393723856)
                    var cached: Any? = composer.v()
                    // A new owa is created and passed to composer.o only when composer.v() returns
                    // wm3.a.a. Any other stored value is used as the interaction source.
                    if (cached == empty) {
                        cached = owa()
                        composer.o(cached)
                    }
                    resolvedInteractionSource = cached as nwa
                    composer.W(false)
                }
                if ((defaults and 0x20) != 0) {
                    composer.M(1225318091)
                    val appColorsLocal = do1.r
                    val appColors = composer.I(appColorsLocal) as p05
                    composer.W(false)
                    val selectedColor: Long = appColors.k()
                    composer.M(1225318091)
                    val appColors2 = composer.I(appColorsLocal) as p05
                    composer.W(false)
                    val unselectedColor: Long = appColors2.l()
                    val themeColorsLocal = ColorSchemeKey
                    val contentColor: Long = (composer.I(themeColorsLocal) as ThemeColors4).onSurface()
                    val localContentColor: Long = (composer.I(IntrinsicSizes.zeroSize) as ColorValue).value
                    val baseColor: Long
                    if ((composer.I(themeColorsLocal) as ThemeColors4).isLight()) {
                        ColorPacking.luminance(localContentColor)
                        baseColor = contentColor
                    } else {
                        ColorPacking.luminance(localContentColor)
                        baseColor = contentColor
                    }
                    // The disabled color is the theme's onSurface at alpha 0.38.
                    val disabledColor: Long = ColorValue.withAlpha(baseColor, 0.38f)
                    val colorsChanged: Boolean = composer.e(selectedColor) or composer.e(unselectedColor) or composer.e(disabledColor)
                    var cachedColors: Any? = composer.v()
                    // ThreeStateColors is rebuilt when composer.e reports any of the three colors
                    // as changed, or when the stored value is still wm3.a.a.
                    if (colorsChanged || cachedColors == empty) {
                        cachedColors = ThreeStateColors(selectedColor, unselectedColor, disabledColor)
                        composer.o(cachedColors)
                    }
                    resolvedColors = cachedColors as ThreeStateColors
                }
            } else {
                composer.E()
            }
            composer.X()
            // The target radius is thumbRadius / 2 = 5 when selected and 0 otherwise, passed with
            // tween arguments 100 and 0.
            val dotRadius = ep.c(
                if (selected) SwitchComponents.thumbRadius / 2 else 0.0f,
                RememberSpec.tween(100, 0, null, 6),
                composer,
                0x30,
                12
            )
            val radioColor = resolvedColors.a(resolvedEnabled, selected, composer)
            // Without onClick, no selection modifier is added and the dot is only drawn.
            if (onClick != null) {
                clickModifier = androidx.compose.foundation.selection.a.a(
                    clickModifier,
                    selected,
                    resolvedInteractionSource,
                    DrawableItem.create(false, SwitchComponents.thumbSize, 0L, 4),
                    resolvedEnabled,
                    PendingClick(3),
                    onClick
                )
            }
            // Combines resolvedModifier with clickModifier via m, then passes the result through
            // layout calls that use paddingUnit 2 and trackSize 20.
            val sizedModifier: androidx.compose.ui.e =
                androidx.compose.foundation.layout.i.h(androidx.compose.foundation.layout.g.f(androidx.compose.foundation.layout.i.s(resolvedModifier.m(clickModifier), ub.a.e, 2), SwitchComponents.paddingUnit), SwitchComponents.trackSize)
            composer.M(1393762297)
            val stateChanged: Boolean = composer.L(radioColor) or composer.L(dotRadius)
            var cachedDraw: Any? = composer.v()
            // ThumbDrawer is recreated only when radioColor or dotRadius compares as changed, or
            // when nothing has been stored yet.
            if (stateChanged || cachedDraw == empty) {
                cachedDraw = ThumbDrawer(0, radioColor, dotRadius)
                composer.o(cachedDraw)
            }
            @Suppress("UNCHECKED_CAST")
            val drawBlock = cachedDraw as (Any?) -> Unit
            composer.W(false)
            sc1.a(sizedModifier, drawBlock, composer, 0)
        }
        // Runs on both paths, whether or not the body was skipped.
        val restartScope = composer.a0()
        if (restartScope != null) {
            // The scope receives the resolved arguments but the caller's original changed and
            // defaults flags.
            restartScope.d = SwitchToggleScope(selected, onClick, resolvedModifier, resolvedEnabled, resolvedInteractionSource, resolvedColors, changed, defaults)
        }
    }

    const val paddingUnit: Float = 2f
    const val strokeWidth: Float = 1f
    const val thumbRadius: Float = 10f
    const val thumbSize: Float = 20f
    /**
     * Because these are compile-time constants, trackInset can use trackSize, which is declared
     * below it. It evaluates to 20 / 2 = 10.
     */
    const val trackInset: Float = SwitchComponents.trackSize / SwitchComponents.paddingUnit
    /**
     * trackSize is tied to thumbSize, so changing thumbSize also changes trackSize and trackInset.
     */
    const val trackSize: Float = SwitchComponents.thumbSize
}
