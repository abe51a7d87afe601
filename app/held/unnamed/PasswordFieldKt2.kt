/*
 * Builds a password text entry from four composables. Each one records a three-bit change flag per
 * argument and skips its body when every flag reads unchanged and the composer is skipping. Each
 * also registers a restart block that calls itself again with bit 0 of changed set. PasswordField
 * remembers a shown/hidden Boolean and a lambda that flips it, and passes both to
 * PasswordFieldWithToggle, which picks the visual transformation and builds an eye icon.
 * PasswordTextField and PasswordFieldColored each emit a column holding QualityMode's field
 * followed by ErrorText. Flags travel between them by shifting each slot to the callee's position
 * for the same argument.
 */
package unnamed

import androidx.compose.ui.Modifier
import com.nornera.mobile.android.common.ui.R

/**
 * Password field that remembers its own visibility state and delegates to [PasswordFieldWithToggle].
 * The trailing [changed] and [defaults] values are the usual Compose changed and default bit masks.
 */
fun PasswordField(
    value: String,
    label: String,
    onValueChange: (String) -> Unit,
    validation: ValidationResult,
    keyboardOptions: KeyboardOptions,
    keyboardActions: imeActions,
    modifier: Modifier?,
    enabled: Boolean,
    parentComposer: Composer,
    changed: Int,
    defaults: Int
) {
    // enabled becomes true when its default bit 0x80 is set, and this resolved value is what the
    // restart block captures.
    var enabled = enabled
    // The restart group opened here is closed by endRestartGroup on every path, whether the body
    // ran or was skipped.
    val composer = parentComposer.startRestartGroup(1212822312)
    // dirty packs one three-bit slot per parameter, slot i at bits 3i+1 to 3i+3. Within a slot, 2
    // means unchanged, 4 changed and 6 static, and bit 0 is copied from changed to force the body
    // to run.
    var dirty: Int
    // A default bit marks the slot static. Otherwise the composer is asked only when the caller
    // left the slot at zero, so any state the caller already knew is kept.
    if (defaults and 1 != 0) {
        dirty = changed or 6
    } else if (changed and 0xe == 0) {
        dirty = (if (composer.changed(value)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if (defaults and 2 != 0) {
        dirty = dirty or 0x30
    } else if (changed and 0x70 == 0) {
        dirty = dirty or if (composer.changed(label)) 32 else 16
    }
    if (defaults and 4 != 0) {
        dirty = dirty or 0x180
    } else if (changed and 0x380 == 0) {
        // changedInstance compares the lambda by identity, so a caller creating a new lambda each
        // time makes this slot read changed.
        dirty = dirty or if (composer.changedInstance(onValueChange)) 256 else 128
    }
    if (defaults and 8 != 0) {
        dirty = dirty or 0xc00
    } else if (changed and 0x1c00 == 0) {
        dirty = dirty or if (composer.changed(validation)) 2048 else 1024
    }
    if (defaults and 0x10 != 0) {
        dirty = dirty or 0x6000
    } else if (changed and 0xe000 == 0) {
        dirty = dirty or if (composer.changed(keyboardOptions)) 16384 else 8192
    }
    if (defaults and 0x20 != 0) {
        dirty = dirty or 0x30000
    } else if (0x70000 and changed == 0) {
        dirty = dirty or if (composer.changed(keyboardActions)) 131072 else 65536
    }
    // modifier and enabled are the real defaults here; their bits are kept so Modifier and true
    // are applied only when the body runs.
    val modifierDefault = defaults and 0x40
    var currentModifier: Modifier?
    if (modifierDefault != 0) {
        dirty = dirty or 0x180000
        currentModifier = modifier
    } else if (0x380000 and changed == 0) {
        currentModifier = modifier
        dirty = dirty or if (composer.changed(modifier)) 1048576 else 524288
    } else {
        currentModifier = modifier
    }
    val enabledDefault = defaults and 0x80
    if (enabledDefault != 0) {
        dirty = dirty or 0xc00000
    } else if (0x1c00000 and changed == 0) {
        dirty = dirty or if (composer.changed(enabled)) 8388608 else 4194304
    }
    // 4793490 is 2+16+128+1024+8192+65536+524288+4194304, the unchanged value of all eight slots.
    // Mask 0x16db6db drops each slot's middle bit, so static (6) reads like unchanged (2). It
    // keeps bit 0, so a forced restart always runs the body.
    if (0x16db6db and dirty == 4793490 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        if (modifierDefault != 0) {
            // The skip path leaves currentModifier as passed, and the restart block captures
            // whichever value results.
            currentModifier = Modifier
        }
        if (enabledDefault != 0) {
            enabled = true
        }
        composer.startReplaceableGroup(-1387697211)
        // rememberedValue yields Composer.Empty the first time at this position, so the state is
        // created once, starting false (hidden), and reused afterwards.
        var rememberedState: Any? = composer.rememberedValue()
        val empty = Composer.Companion.Empty
        if (rememberedState == empty) {
            rememberedState = StateFactory3.mutableStateOf(false, StructuralEquality.INSTANCE)
            composer.updateRememberedValue(rememberedState)
        }
        // Reading passwordVisible.value below ties this composition to the state, so flipping it
        // recomposes this function.
        val passwordVisible = rememberedState as MutableState<Boolean>
        composer.end(false)
        // Fields of keyboardOptions are replaced with fixed arguments. PasswordFieldWithToggle
        // applies the identical copy to what it receives, so both entry points give the field the
        // same options.
        val passwordKeyboardOptions = KeyboardOptions.copy(keyboardOptions, 0, null, 7, 0, 123)
        val visible = passwordVisible.value
        composer.startReplaceableGroup(-1387682604)
        var rememberedToggle: Any? = composer.rememberedValue()
        // The toggle lambda is remembered, so its identity stays stable. That is why the call
        // below marks onToggleVisibility static with 0xc00000 instead of leaving it for
        // changedInstance.
        if (rememberedToggle == empty) {
            rememberedToggle = { passwordVisible.value = !passwordVisible.value }
            composer.updateRememberedValue(rememberedToggle)
        }
        val toggleVisibility = rememberedToggle as () -> Unit
        composer.end(false)
        // Shifting by six moves modifier from bits 19-21 and enabled from bits 22-24 to the
        // callee's slots 8 and 9. For example, unchanged modifier 524288 becomes 33554432, the
        // callee's unchanged value for that slot.
        val shiftedDirty = dirty shl 6
        // The callee takes keyboardActions before keyboardOptions, so keyboardActions' flags shift
        // down three bits into slot 4. The slots for the new options copy and the visibility flag
        // are left at zero, so the callee compares those itself.
        PasswordFieldWithToggle(
            value,
            label,
            onValueChange,
            validation,
            keyboardActions,
            passwordKeyboardOptions,
            visible,
            toggleVisibility,
            currentModifier,
            enabled,
            composer,
            (dirty and 0xe) or 0xc00000 or (dirty and 0x70) or (dirty and 0x380) or (dirty and 0x1c00) or
                ((dirty shr 3) and 0xe000) or (0xe000000 and shiftedDirty) or (shiftedDirty and 0x70000000),
            0
        )
    }
    // When a scope is returned, its block re-runs this call with the resolved modifier and enabled
    // and with changed or 1, forcing the body to run.
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = { nextComposer, _ ->
            PasswordField(
                value, label, onValueChange, validation, keyboardOptions, keyboardActions,
                currentModifier, enabled, nextComposer, changed or 1, defaults
            )
        }
    }
}

/**
 * Password field driven by an external visibility flag; shows an eye icon that calls [onToggleVisibility].
 */
fun PasswordFieldWithToggle(
    value: String,
    label: String,
    onValueChange: (String) -> Unit,
    validation: ValidationResult,
    keyboardActions: imeActions,
    keyboardOptions: KeyboardOptions,
    passwordVisible: Boolean,
    onToggleVisibility: () -> Unit,
    modifier: Modifier?,
    enabled: Boolean,
    parentComposer: Composer,
    changed: Int,
    defaults: Int
) {
    var enabled = enabled
    // Slots follow this function's own parameter order: keyboardActions is slot 4 and
    // keyboardOptions slot 5, the reverse of PasswordField.
    val composer = parentComposer.startRestartGroup(47637795)
    var dirty: Int
    if (defaults and 1 != 0) {
        dirty = changed or 6
    } else if (changed and 0xe == 0) {
        dirty = (if (composer.changed(value)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if (defaults and 2 != 0) {
        dirty = dirty or 0x30
    } else if (changed and 0x70 == 0) {
        dirty = dirty or if (composer.changed(label)) 32 else 16
    }
    if (defaults and 4 != 0) {
        dirty = dirty or 0x180
    } else if (changed and 0x380 == 0) {
        dirty = dirty or if (composer.changedInstance(onValueChange)) 256 else 128
    }
    if (defaults and 8 != 0) {
        dirty = dirty or 0xc00
    } else if (changed and 0x1c00 == 0) {
        dirty = dirty or if (composer.changed(validation)) 2048 else 1024
    }
    if (defaults and 0x10 != 0) {
        dirty = dirty or 0x6000
    } else if (0xe000 and changed == 0) {
        dirty = dirty or if (composer.changed(keyboardActions)) 16384 else 8192
    }
    if (defaults and 0x20 != 0) {
        dirty = dirty or 0x30000
    } else if (changed and 0x70000 == 0) {
        dirty = dirty or if (composer.changed(keyboardOptions)) 131072 else 65536
    }
    if (defaults and 0x40 != 0) {
        // passwordVisible is slot 6 here, bits 19-21, so its static value is 1572864.
        dirty = dirty or 1572864
    } else if (0x380000 and changed == 0) {
        dirty = dirty or if (composer.changed(passwordVisible)) 1048576 else 524288
    }
    if (defaults and 0x80 != 0) {
        dirty = dirty or 12582912
    } else if (0x1c00000 and changed == 0) {
        dirty = dirty or if (composer.changedInstance(onToggleVisibility)) 8388608 else 4194304
    }
    val modifierDefault = defaults and 0x100
    var currentModifier: Modifier?
    if (modifierDefault != 0) {
        dirty = dirty or 0x6000000
        currentModifier = modifier
    } else if (changed and 0xe000000 == 0) {
        currentModifier = modifier
        dirty = dirty or if (composer.changed(modifier)) 67108864 else 33554432
    } else {
        currentModifier = modifier
    }
    val enabledDefault = defaults and 0x200
    if (enabledDefault != 0) {
        dirty = dirty or 0x30000000
    } else if (changed and 0x70000000 == 0) {
        dirty = dirty or if (composer.changed(enabled)) 536870912 else 268435456
    }
    // 306783378 is 4793490 plus 33554432 and 268435456, adding the unchanged values of slots 8 and
    // 9 (modifier, enabled) to the lower eight.
    if (dirty and 0x5b6db6db == 306783378 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        if (modifierDefault != 0) {
            currentModifier = Modifier
        }
        if (enabledDefault != 0) {
            enabled = true
        }
        val visualTransformation: VisualTransformation
        // Shown text uses VisualTransformation.None and hidden text uses
        // PasswordVisualTransformation. Only the display differs; the value and onValueChange are
        // untouched.
        if (passwordVisible) {
            visualTransformation = VisualTransformation.Companion.None
        } else {
            if (passwordVisible) {
                throw NoWhenBranchMatchedException()
            }
            visualTransformation = PasswordVisualTransformation(0)
        }
        // SizeSpec.Unspecified is passed explicitly because sizeSpec's default bit is not in
        // 139200. In the flag arguments, sizeSpec (0x6000) and the trailing icon (0x180000) are
        // marked static. Modifier moves from slot 8 to fieldModifier's slot 3, and enabled to
        // dirty1 slot 8. keyboardOptions and visualTransformation stay zero for PasswordTextField
        // to compare itself.
        val sizeSpec = SizeSpec.Unspecified
        // Defaults 139200 are 0x20000 plus every bit from 0x40 to 0x1000. PasswordTextField
        // therefore swaps the null modifier for Modifier, takes all four colors, text style and
        // error color from the theme, and builds its own shape. It ignores the 0L and null given
        // at those positions, while this function's modifier goes in as fieldModifier.
        PasswordTextField(
            value,
            label,
            onValueChange,
            validation,
            KeyboardOptions.copy(keyboardOptions, 0, null, 7, 0, 123),
            keyboardActions,
            null,
            0L,
            0L,
            0L,
            0L,
            null,
            0L,
            currentModifier,
            sizeSpec,
            visualTransformation,
            ComposableLambdaKt.composableLambda(-1423292772, { iconComposer: Composer, iconChanged: Int ->
                if (iconChanged and 0xb == 2 && iconComposer.skipping) {
                    // The lambda body is skipped when its flags report no change; it reads
                    // passwordVisible and onToggleVisibility from the enclosing call.
                    iconComposer.skipToGroupEnd()
                } else {
                    val iconRes: Int
                    // An open eye shows while the text is visible, and a closed eye while it is
                    // hidden.
                    if (passwordVisible) {
                        iconRes = R.drawable.ic_eye_open
                    } else {
                        if (passwordVisible) {
                            throw NoWhenBranchMatchedException()
                        }
                        iconRes = R.drawable.ic_eye_closed
                    }
                    // The icon is sized 24 by 24.
                    val iconSide = 24f
                    val iconSize = IconSizes.IconSize(iconSide, iconSide)
                    val description = StringResources.stringResource(
                        R.string.component_accessibility_togglePasswordVisibility,
                        iconComposer
                    )
                    iconComposer.startReplaceableGroup(1225318091)
                    // The tint is the primary color of the LocalColorScheme in effect here, so it
                    // follows the theme at this point in the tree.
                    val colorScheme = iconComposer.consume(ColorsKt.LocalColorScheme)
                    iconComposer.endReplaceableGroup()
                    val tint = colorScheme.primary
                    val baseModifier = Modifier
                    iconComposer.startReplaceableGroup(-424721892)
                    // The interaction source is created once for this icon position and reused, so
                    // the same instance goes into the modifier each time.
                    var rememberedSource: Any? = iconComposer.rememberedValue()
                    if (rememberedSource == Composer.Companion.Empty) {
                        rememberedSource = EventChannel2()
                        iconComposer.updateRememberedValue(rememberedSource)
                    }
                    val interactionSource = rememberedSource as InteractionSource
                    iconComposer.endReplaceableGroup()
                    // onToggleVisibility reaches the icon only through the modifier call below,
                    // together with the remembered interaction source and the ripple.
                    FieldEndIcon(
                        iconRes,
                        iconSize,
                        tint,
                        androidx.compose.foundation.b.b(
                            baseModifier,
                            interactionSource,
                            Ripples.ripple(false, 16f, 0L, 4),
                            true,
                            ButtonType(2),
                            onToggleVisibility,
                            8
                        ),
                        description,
                        iconComposer,
                        0,
                        0
                    )
                }
            }, composer),
            null,
            enabled,
            composer,
            (dirty and 0xe) or (dirty and 0x70) or (dirty and 0x380) or (dirty and 0x1c00) or ((dirty shl 3) and 0x70000),
            ((dirty shr 15) and 0x1c00) or 0x186000 or ((dirty shr 3) and 0xe000000),
            139200
        )
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = { nextComposer, _ ->
            PasswordFieldWithToggle(
                value, label, onValueChange, validation, keyboardActions, keyboardOptions, passwordVisible,
                onToggleVisibility, currentModifier, enabled, nextComposer, changed or 1, defaults
            )
        }
    }
}

/**
 * Text field laid out in a column above its validation error text.
 * Colors, text style and shape fall back to theme defaults when their default bits are set.
 */
fun PasswordTextField(
    value: String,
    label: String,
    onValueChange: (String) -> Unit,
    validation: ValidationResult,
    keyboardOptions: KeyboardOptions,
    keyboardActions: imeActions,
    modifier: Modifier?,
    textColor: Long,
    accentColor: Long,
    labelColor: Long,
    fieldColor: Long,
    textStyle: TextStyle?,
    errorTextColor: Long,
    fieldModifier: Modifier?,
    sizeSpec: SizeSpec?,
    visualTransformation: VisualTransformation?,
    trailingIcon: ((Composer, Int) -> Unit)?,
    shape: SessionProvider?,
    enabled: Boolean,
    parentComposer: Composer,
    changed: Int,
    changed1: Int,
    defaults: Int
) {
    // The color parameters are local vars because the defaults block overwrites them with theme
    // colors, and the restart block captures those resolved values.
    var textColor = textColor
    var accentColor = accentColor
    var labelColor = labelColor
    var fieldColor = fieldColor
    var errorTextColor = errorTextColor
    var enabled = enabled
    val composer = parentComposer.startRestartGroup(-1433600413)
    // Nineteen parameters exceed one Int's ten slots, so the first ten (value through labelColor)
    // go in dirty and the rest in dirty1, again starting at bit 1.
    var dirty: Int
    if (defaults and 1 != 0) {
        dirty = changed or 6
    } else if (changed and 0xe == 0) {
        dirty = (if (composer.changed(value)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if (defaults and 2 != 0) {
        dirty = dirty or 0x30
    } else if (changed and 0x70 == 0) {
        dirty = dirty or if (composer.changed(label)) 32 else 16
    }
    if (defaults and 4 != 0) {
        dirty = dirty or 0x180
    } else if (changed and 0x380 == 0) {
        dirty = dirty or if (composer.changedInstance(onValueChange)) 256 else 128
    }
    if (defaults and 8 != 0) {
        dirty = dirty or 0xc00
    } else if (changed and 0x1c00 == 0) {
        dirty = dirty or if (composer.changed(validation)) 2048 else 1024
    }
    if (defaults and 0x10 != 0) {
        dirty = dirty or 0x6000
    } else if (changed and 0xe000 == 0) {
        dirty = dirty or if (composer.changed(keyboardOptions)) 16384 else 8192
    }
    if (defaults and 0x20 != 0) {
        dirty = dirty or 0x30000
    } else if (changed and 0x70000 == 0) {
        dirty = dirty or if (composer.changed(keyboardActions)) 131072 else 65536
    }
    val modifierDefault = defaults and 0x40
    if (modifierDefault != 0) {
        dirty = dirty or 0x180000
    } else if (changed and 0x380000 == 0) {
        dirty = dirty or if (composer.changed(modifier)) 1048576 else 524288
    }
    if (changed and 0x1c00000 == 0) {
        // For a theme-defaulted color the composer is never asked: a set default bit yields the
        // unchanged value 4194304. That slot is cleared later once the real color is known.
        dirty = dirty or if (defaults and 0x80 == 0 && composer.changed(textColor)) 8388608 else 4194304
    }
    if (changed and 0xe000000 == 0) {
        dirty = dirty or if (defaults and 0x100 == 0 && composer.changed(accentColor)) 67108864 else 33554432
    }
    if (changed and 0x70000000 == 0) {
        dirty = dirty or if (defaults and 0x200 == 0 && composer.changed(labelColor)) 536870912 else 268435456
    }
    var dirty1: Int
    if (changed1 and 0xe == 0) {
        dirty1 = changed1 or (if (defaults and 0x400 == 0 && composer.changed(fieldColor)) 4 else 2)
    } else {
        dirty1 = changed1
    }
    if (changed1 and 0x70 == 0) {
        dirty1 = dirty1 or if (defaults and 0x800 == 0 && composer.changed(textStyle)) 32 else 16
    }
    if (changed1 and 0x380 == 0) {
        dirty1 = dirty1 or if (defaults and 0x1000 == 0 && composer.changed(errorTextColor)) 256 else 128
    }
    val fieldModifierDefault = defaults and 0x2000
    if (fieldModifierDefault != 0) {
        dirty1 = dirty1 or 0xc00
    } else if (changed1 and 0x1c00 == 0) {
        dirty1 = dirty1 or if (!composer.changed(fieldModifier)) 1024 else 2048
    }
    val sizeSpecDefault = defaults and 0x4000
    if (sizeSpecDefault != 0) {
        dirty1 = dirty1 or 0x6000
    } else if (changed1 and 0xe000 == 0) {
        dirty1 = dirty1 or if (composer.changed(sizeSpec)) 16384 else 8192
    }
    val transformationDefault = 0x8000 and defaults
    if (transformationDefault != 0) {
        dirty1 = dirty1 or 0x30000
    } else if (changed1 and 0x70000 == 0) {
        dirty1 = dirty1 or if (composer.changed(visualTransformation)) 131072 else 65536
    }
    val trailingIconDefault = defaults and 0x10000
    if (trailingIconDefault != 0) {
        dirty1 = dirty1 or 0x180000
    } else if (changed1 and 0x380000 == 0) {
        dirty1 = dirty1 or if (composer.changedInstance(trailingIcon)) 1048576 else 524288
    }
    if (changed1 and 0x1c00000 == 0) {
        dirty1 = dirty1 or if (defaults and 0x20000 == 0 && composer.changed(shape)) 8388608 else 4194304
    }
    val enabledDefault = defaults and 0x40000
    if (enabledDefault != 0) {
        dirty1 = dirty1 or 0x6000000
    } else if (changed1 and 0xe000000 == 0) {
        dirty1 = dirty1 or if (composer.changed(enabled)) 67108864 else 33554432
    }
    val currentModifier: Modifier?
    val currentTextStyle: TextStyle?
    val currentFieldModifier: Modifier?
    val currentSizeSpec: SizeSpec?
    val currentTransformation: VisualTransformation?
    val currentTrailingIcon: ((Composer, Int) -> Unit)?
    val currentShape: SessionProvider?
    if (dirty and 0x5b6db6db == 306783378 && 0xb6db6db and dirty1 == 38347922 && composer.skipping) {
        composer.skipToGroupEnd()
        currentModifier = modifier
        currentTextStyle = textStyle
        currentFieldModifier = fieldModifier
        currentSizeSpec = sizeSpec
        currentTransformation = visualTransformation
        currentTrailingIcon = trailingIcon
        currentShape = shape
    } else {
        // Arguments with defaults are resolved between startDefaults and endDefaults.
        composer.startDefaults()
        // On a forced restart with valid defaults, the values passed in are the resolved ones
        // captured by the restart block, so they are reused. Only the default-bit slots are
        // cleared, matching the clearing done when those defaults were first computed.
        if (changed and 1 != 0 && !composer.defaultsInvalid) {
            composer.skipToGroupEnd()
            if (defaults and 0x80 != 0) {
                // 0xfe3fffff clears bits 22-24 (textColor), leaving that slot uncertain so
                // QualityMode compares the theme-derived color itself. The next two masks do the
                // same for accentColor (bits 25-27) and labelColor (bits 28-30).
                dirty = dirty and 0xfe3fffff.toInt()
            }
            if (defaults and 0x100 != 0) {
                dirty = dirty and 0xf1ffffff.toInt()
            }
            if (defaults and 0x200 != 0) {
                dirty = dirty and 0x8fffffff.toInt()
            }
            if (defaults and 0x400 != 0) {
                // In dirty1, 0xe, 0x70 and 0x380 are the slots of fieldColor, textStyle and
                // errorTextColor.
                dirty1 = dirty1 and 0xe.inv()
            }
            if (defaults and 0x800 != 0) {
                dirty1 = dirty1 and 0x70.inv()
            }
            if (defaults and 0x1000 != 0) {
                dirty1 = dirty1 and 0x380.inv()
            }
            currentModifier = modifier
            currentTextStyle = textStyle
            currentSizeSpec = sizeSpec
            currentTransformation = visualTransformation
            currentTrailingIcon = trailingIcon
            currentShape = shape
            // In dirty1, 0xfe3fffff clears slot 7, which belongs to shape.
            dirty1 = if (defaults and 0x20000 != 0) dirty1 and 0xfe3fffff.toInt() else dirty1
            currentFieldModifier = fieldModifier
        } else {
            // This branch runs on first composition or when defaults are invalid; each set default
            // bit swaps in a theme or fixed value.
            currentModifier = if (modifierDefault != 0) Modifier else modifier
            if (defaults and 0x80 != 0) {
                composer.startReplaceableGroup(1225318091)
                val colorScheme = composer.consume(ColorsKt.LocalColorScheme)
                composer.end(false)
                // textColor, accentColor and labelColor all take colorScheme.primary; fieldColor
                // below takes secondary.
                textColor = colorScheme.primary
                dirty = dirty and 0xfe3fffff.toInt()
            }
            if (defaults and 0x100 != 0) {
                composer.startReplaceableGroup(1225318091)
                val colorScheme = composer.consume(ColorsKt.LocalColorScheme)
                composer.end(false)
                accentColor = colorScheme.primary
                dirty = dirty and 0xf1ffffff.toInt()
            }
            if (defaults and 0x200 != 0) {
                composer.startReplaceableGroup(1225318091)
                val colorScheme = composer.consume(ColorsKt.LocalColorScheme)
                composer.end(false)
                labelColor = colorScheme.primary
                dirty = 0x8fffffff.toInt() and dirty
            }
            if (defaults and 0x400 != 0) {
                composer.startReplaceableGroup(1225318091)
                val colorScheme = composer.consume(ColorsKt.LocalColorScheme)
                composer.end(false)
                fieldColor = colorScheme.secondary
                dirty1 = dirty1 and 0xe.inv()
            }
            if (defaults and 0x800 != 0) {
                composer.startReplaceableGroup(801300722)
                composer.consume(TypographyLocals.LocalTypography)
                composer.end(false)
                // LocalTypography is consumed, but the style comes from Typography.bodyStyle.
                currentTextStyle = Typography.bodyStyle
                dirty1 = dirty1 and 0x70.inv()
            } else {
                currentTextStyle = textStyle
            }
            if (defaults and 0x1000 != 0) {
                errorTextColor = ColorsKt.errorColor
                dirty1 = dirty1 and 0x380.inv()
            }
            currentFieldModifier = if (fieldModifierDefault != 0) Modifier else fieldModifier
            if (sizeSpecDefault != 0) {
                currentSizeSpec = SizeSpec.Unspecified
            } else {
                currentSizeSpec = sizeSpec
            }
            if (transformationDefault != 0) {
                currentTransformation = VisualTransformation.Companion.None
            } else {
                currentTransformation = visualTransformation
            }
            if (trailingIconDefault != 0) {
                // A defaulted trailing icon is null, so the field gets none.
                currentTrailingIcon = null
            } else {
                currentTrailingIcon = trailingIcon
            }
            if (defaults and 0x20000 != 0) {
                // The default shape comes from CornerShapes.roundedCorners(4).
                currentShape = CornerShapes.roundedCorners(4)
                dirty1 = dirty1 and 0xfe3fffff.toInt()
            } else {
                currentShape = shape
            }
            if (enabledDefault != 0) {
                enabled = true
            }
        }
        composer.endDefaults()
        // borderColor serves as both the focused and unfocused border below. An ErrorResult
        // outlines the field in the error color; any other result leaves the border transparent.
        val borderColor = if (validation is ValidationResult.ErrorResult) ColorsKt.errorColor else ColorValue.transparent
        val arrangement = Arrangement.top
        val alignment = Alignment.Companion.start
        // Masking with 0xe keeps the value below 8, so the shift right by 3 always gives 0 and the
        // measure policy gets zero flags.
        val columnFlags = ((dirty shr 18) and 0xe) shr 3
        // The column stacks its children from the top, aligned to the start edge.
        val measurePolicy = ColumnLayout.measurePolicy(arrangement, alignment, composer, (columnFlags and 0xe) or (columnFlags and 0x70))
        val keyHash = composer.compoundKeyHash
        val localMap = composer.currentCompositionLocalMap()
        // The column takes currentModifier, while currentFieldModifier goes to QualityMode, so the
        // outer column and the inner field are shaped separately.
        val materializedModifier = androidx.compose.ui.c.c(composer, currentModifier)
        val nodeFactory = ComposeUiNode.Companion.nodeFactory
        // Node emission runs in a fixed order: start the reusable node, create or reuse it, set
        // its properties, emit children, then close it with end(true).
        if (composer.applier !is Applier<*>) {
            Composables.invalidApplier()
        }
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        Updater.set(composer, measurePolicy, ComposeUiNode.Companion.setMeasurePolicy)
        Updater.set(composer, localMap, ComposeUiNode.Companion.setResolvedCompositionLocals)
        val setKeyHash = ComposeUiNode.Companion.setCompositeKeyHash
        // The key hash is written on insert or when the remembered one differs, so an unchanged
        // hash is not rewritten.
        if (composer.inserting || composer.rememberedValue() != keyHash) {
            CompositeKeyHashes.update(keyHash, composer, keyHash, setKeyHash)
        }
        Updater.set(composer, materializedModifier, ComposeUiNode.Companion.setModifier)
        // These shifts re-slot flags to QualityMode's parameter positions. For example,
        // keyboardOptions at bits 13-15 shifts down 3 to bits 10-12, QualityMode's fourth slot.
        val shiftedDirty = dirty shr 3
        val shiftedDirty1 = dirty1 shl 9
        // QualityMode receives the resolved colors, style, size spec, trailing icon,
        // transformation and shape, plus borderColor for both borders. The remaining zeros and
        // nulls are passed as literals.
        QualityMode(
            value, label, onValueChange, keyboardOptions, keyboardActions, currentFieldModifier, currentTextStyle,
            currentSizeSpec, textColor, 0L, labelColor, accentColor, enabled, false, null, null, currentTrailingIcon,
            0.0f, false, currentTransformation, null, borderColor, borderColor, fieldColor, 0.0f, 0.0f, 0.0f, 0.0f,
            currentShape, 0.0f, 0L, 0.0f, composer,
            (dirty and 0xe) or (dirty and 0x70) or (dirty and 0x380) or (shiftedDirty and 0x1c00) or
                (shiftedDirty and 0xe000) or ((dirty1 shl 6) and 0x70000) or ((dirty1 shl 15) and 0x380000) or
                (shiftedDirty1 and 0x1c00000) or ((dirty shl 3) and 0xe000000),
            ((dirty shr 27) and 0xe) or ((dirty shr 21) and 0x70) or ((dirty1 shr 18) and 0x380) or
                (dirty1 and 0x380000) or ((dirty1 shl 12) and 0x70000000),
            (shiftedDirty1 and 0x1c00) or ((dirty1 shl 3) and 0xe000000),
            0,
            1863770624,
            1
        )
        // validation's flags move from bits 10-12 to slot 0, and errorTextColor keeps dirty1's
        // bits 7-9 as ErrorText's third slot. Defaults 2 covers the null second argument.
        ErrorText(validation, null, errorTextColor, composer, ((dirty shr 9) and 0xe) or (dirty1 and 0x380), 2)
        // end(true) closes the column node opened by startReusableNode, after both children.
        composer.end(true)
    }
    // Only changed gets bit 0 in the restart call; changed1 and defaults pass through unchanged,
    // alongside the resolved values.
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = { nextComposer, _ ->
            PasswordTextField(
                value, label, onValueChange, validation, keyboardOptions, keyboardActions, currentModifier,
                textColor, accentColor, labelColor, fieldColor, currentTextStyle, errorTextColor,
                currentFieldModifier, currentSizeSpec, currentTransformation, currentTrailingIcon, currentShape,
                enabled, nextComposer, changed or 1, changed1, defaults
            )
        }
    }
}

/**
 * Text field with explicit [TextFieldColors] and indicator properties, followed by its error text.
 */
fun PasswordFieldColored(
    value: String,
    label: String,
    onValueChange: (String) -> Unit,
    validation: ValidationResult,
    keyboardOptions: KeyboardOptions,
    keyboardActions: imeActions,
    modifier: Modifier?,
    errorModifier: Modifier?,
    colors: TextFieldColors?,
    fieldColor: Long,
    indicator: TextFieldIndicatorProperties?,
    sizeSpec: SizeSpec?,
    visualTransformation: VisualTransformation?,
    enabled: Boolean,
    parentComposer: Composer,
    changed: Int,
    changed1: Int,
    defaults: Int
) {
    // fieldColor and enabled may be replaced by defaults, so they become local vars captured by
    // the restart block.
    var fieldColor = fieldColor
    var enabled = enabled
    val composer = parentComposer.startRestartGroup(-213589580)
    var dirty: Int
    if (defaults and 1 != 0) {
        dirty = changed or 6
    } else if (changed and 0xe == 0) {
        dirty = (if (composer.changed(value)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if (defaults and 2 != 0) {
        dirty = dirty or 0x30
    } else if (changed and 0x70 == 0) {
        dirty = dirty or if (composer.changed(label)) 32 else 16
    }
    if (defaults and 4 != 0) {
        dirty = dirty or 0x180
    } else if (changed and 0x380 == 0) {
        dirty = dirty or if (composer.changedInstance(onValueChange)) 256 else 128
    }
    if (defaults and 8 != 0) {
        dirty = dirty or 0xc00
    } else if (changed and 0x1c00 == 0) {
        dirty = dirty or if (composer.changed(validation)) 2048 else 1024
    }
    if (defaults and 0x10 != 0) {
        dirty = dirty or 0x6000
    } else if (changed and 0xe000 == 0) {
        dirty = dirty or if (composer.changed(keyboardOptions)) 16384 else 8192
    }
    if (defaults and 0x20 != 0) {
        dirty = dirty or 0x30000
    } else if (changed and 0x70000 == 0) {
        dirty = dirty or if (composer.changed(keyboardActions)) 131072 else 65536
    }
    val modifierDefault = defaults and 0x40
    if (modifierDefault != 0) {
        dirty = dirty or 0x180000
    } else if (changed and 0x380000 == 0) {
        dirty = dirty or if (composer.changed(modifier)) 1048576 else 524288
    }
    val errorModifierDefault = defaults and 0x80
    if (errorModifierDefault != 0) {
        dirty = dirty or 0xc00000
    } else if (changed and 0x1c00000 == 0) {
        dirty = dirty or if (composer.changed(errorModifier)) 8388608 else 4194304
    }
    // currentColors starts as colors so the restart block has a value even on the skip path, which
    // never reassigns it; currentIndicator below works the same way.
    var currentColors: TextFieldColors? = colors
    if (changed and 0xe000000 == 0) {
        dirty = dirty or if (defaults and 0x100 == 0 && composer.changed(colors)) 67108864 else 33554432
    }
    if (changed and 0x70000000 == 0) {
        dirty = dirty or if (defaults and 0x200 == 0 && composer.changed(fieldColor)) 536870912 else 268435456
    }
    var dirty1: Int
    var currentIndicator: TextFieldIndicatorProperties? = indicator
    if (changed1 and 0xe == 0) {
        dirty1 = changed1 or (if (defaults and 0x400 == 0 && composer.changed(indicator)) 4 else 2)
    } else {
        dirty1 = changed1
    }
    val sizeSpecDefault = defaults and 0x800
    if (sizeSpecDefault != 0) {
        dirty1 = dirty1 or 0x30
    } else if (changed1 and 0x70 == 0) {
        dirty1 = dirty1 or if (composer.changed(sizeSpec)) 32 else 16
    }
    val transformationDefault = defaults and 0x1000
    if (transformationDefault != 0) {
        dirty1 = dirty1 or 0x180
    } else if (changed1 and 0x380 == 0) {
        dirty1 = dirty1 or if (composer.changed(visualTransformation)) 256 else 128
    }
    val enabledDefault = defaults and 0x2000
    if (enabledDefault != 0) {
        dirty1 = dirty1 or 0xc00
    } else if (changed1 and 0x1c00 == 0) {
        dirty1 = dirty1 or if (!composer.changed(enabled)) 1024 else 2048
    }
    val currentModifier: Modifier?
    val currentErrorModifier: Modifier?
    val currentSizeSpec: SizeSpec?
    val currentTransformation: VisualTransformation?
    if (dirty and 0x5b6db6db == 306783378 && dirty1 and 0x16db == 1170 && composer.skipping) {
        composer.skipToGroupEnd()
        currentModifier = modifier
        currentErrorModifier = errorModifier
        currentSizeSpec = sizeSpec
        currentTransformation = visualTransformation
    } else {
        composer.startDefaults()
        // A plain Modifier is the default for both modifier parameters and also serves as the
        // column's own modifier below.
        val baseModifier = Modifier
        if (changed and 1 != 0 && !composer.defaultsInvalid) {
            composer.skipToGroupEnd()
            if (defaults and 0x100 != 0) {
                dirty = dirty and 0xf1ffffff.toInt()
            }
            currentModifier = modifier
            currentColors = colors
            currentTransformation = visualTransformation
            // These masks clear the indicator slot in dirty1 and fieldColor's bits 28-30 in dirty,
            // mirroring the defaults branch.
            dirty1 = if (defaults and 0x400 != 0) dirty1 and 0xe.inv() else dirty1
            dirty = if (defaults and 0x200 != 0) dirty and 0x8fffffff.toInt() else dirty
            currentErrorModifier = errorModifier
            currentSizeSpec = sizeSpec
        } else {
            if (modifierDefault != 0) {
                currentModifier = baseModifier
            } else {
                currentModifier = modifier
            }
            currentErrorModifier = if (errorModifierDefault != 0) baseModifier else errorModifier
            if (defaults and 0x100 != 0) {
                composer.startReplaceableGroup(1225318091)
                val localColorScheme = ColorsKt.LocalColorScheme
                // The text color comes from ThemeGroupHelper.colorThenReopenGroup given the
                // consumed scheme. The hint scheme is then read inside the group it reopens under
                // the same key, and that group is closed.
                val defaultTextColor = ThemeGroupHelper.colorThenReopenGroup(
                    composer,
                    false,
                    composer.consume(localColorScheme),
                    1225318091
                )
                val hintScheme = composer.consume(localColorScheme)
                composer.end(false)
                // The hint color is primary at alpha 0.8, and the accent color is primary.
                val defaultHintColor = ColorValue.withAlpha(hintScheme.primary, 0.8f)
                composer.startReplaceableGroup(1225318091)
                val accentScheme = composer.consume(localColorScheme)
                composer.end(false)
                val defaultAccentColor = accentScheme.primary
                currentColors = TextFieldColors(defaultTextColor, defaultHintColor, defaultAccentColor)
                dirty = dirty and 0xf1ffffff.toInt()
            } else {
                currentColors = colors
            }
            if (defaults and 0x200 != 0) {
                composer.startReplaceableGroup(1225318091)
                val colorScheme = composer.consume(ColorsKt.LocalColorScheme)
                composer.end(false)
                fieldColor = colorScheme.secondary
                dirty = 0x8fffffff.toInt() and dirty
            }
            if (defaults and 0x400 != 0) {
                val transparent = ColorValue.transparent
                // The default indicator has transparent focused and unfocused borders and zero
                // border width.
                currentIndicator = TextFieldIndicatorProperties(transparent, transparent, 0f)
                dirty1 = dirty1 and 0xe.inv()
            } else {
                currentIndicator = indicator
            }
            currentSizeSpec = if (sizeSpecDefault != 0) SizeSpec.Unspecified else sizeSpec
            if (transformationDefault != 0) {
                currentTransformation = VisualTransformation.Companion.None
            } else {
                currentTransformation = visualTransformation
            }
            if (enabledDefault != 0) {
                enabled = true
            }
        }
        composer.endDefaults()
        // An ErrorResult overrides both border colors. Otherwise they come from currentIndicator,
        // whose !! throws NullPointerException if indicator was null while default bit 0x400 was
        // clear.
        val isError = validation is ValidationResult.ErrorResult
        val focusedBorderColor: Long
        if (isError) {
            focusedBorderColor = ColorsKt.errorColor
        } else {
            focusedBorderColor = currentIndicator!!.focusedBorderColor
        }
        val unfocusedBorderColor = if (isError) ColorsKt.errorColor else currentIndicator!!.unfocusedBorderColor
        // This column always uses plain Modifier; the caller's modifier goes to the field through
        // QualityMode, and errorModifier goes to ErrorText.
        val measurePolicy = ColumnLayout.measurePolicy(Arrangement.top, Alignment.Companion.start, composer, 0)
        val keyHash = composer.compoundKeyHash
        val localMap = composer.currentCompositionLocalMap()
        val materializedModifier = androidx.compose.ui.c.c(composer, baseModifier)
        val nodeFactory = ComposeUiNode.Companion.nodeFactory
        if (composer.applier !is Applier<*>) {
            Composables.invalidApplier()
        }
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        Updater.set(composer, measurePolicy, ComposeUiNode.Companion.setMeasurePolicy)
        Updater.set(composer, localMap, ComposeUiNode.Companion.setResolvedCompositionLocals)
        val setKeyHash = ComposeUiNode.Companion.setCompositeKeyHash
        if (composer.inserting || composer.rememberedValue() != keyHash) {
            CompositeKeyHashes.update(keyHash, composer, keyHash, setKeyHash)
        }
        Updater.set(composer, materializedModifier, ComposeUiNode.Companion.setModifier)
        // currentColors!! likewise throws if colors was null while default bit 0x100 was clear.
        val textColor = currentColors!!.textColor
        val hintColor = currentColors.hintColor
        val accentColor = currentColors.accentColor
        val borderWidth = currentIndicator!!.borderWidth
        // Shifting down 3 moves keyboardOptions, keyboardActions and modifier from slots 4-6 to
        // QualityMode's slots 3-5. Shifting dirty1 up 18 moves sizeSpec from bits 4-6 to 22-24,
        // QualityMode's eighth slot.
        val shiftedDirty = dirty shr 3
        val shiftedDirty18 = dirty shr 18
        QualityMode(
            value, label, onValueChange, keyboardOptions, keyboardActions, currentModifier, null, currentSizeSpec,
            textColor, hintColor, 0L, accentColor, enabled, false, null, null, null, 0.0f, false,
            currentTransformation, null, focusedBorderColor, unfocusedBorderColor, fieldColor, borderWidth, 0.0f,
            0.0f, 0.0f, null, 0.0f, 0L, 0.0f, composer,
            (shiftedDirty and 0x1c00) or ((dirty and 0xe) or (dirty and 0x70) or (dirty and 0x380)) or
                (shiftedDirty and 0xe000) or (shiftedDirty and 0x70000) or ((dirty1 shl 18) and 0x1c00000),
            ((dirty1 shr 3) and 0x380) or ((dirty1 shl 21) and 0x70000000),
            shiftedDirty18 and 0x1c00,
            0,
            2115494976,
            1
        )
        // errorModifier's flags move from bits 22-24 to slot 1 and validation's to slot 0.
        // Defaults 4 covers the 0L color argument.
        ErrorText(validation, currentErrorModifier, 0L, composer, (shiftedDirty18 and 0x70) or ((dirty shr 9) and 0xe), 4)
        // This closes the column node, after QualityMode and ErrorText have been emitted into it.
        composer.end(true)
    }
    // The restart block passes the resolved colors, indicator and fieldColor, so a forced restart
    // reuses them instead of reading the theme again.
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = { nextComposer, _ ->
            PasswordFieldColored(
                value, label, onValueChange, validation, keyboardOptions, keyboardActions, currentModifier,
                currentErrorModifier, currentColors, fieldColor, currentIndicator, currentSizeSpec,
                currentTransformation, enabled, nextComposer, changed or 1, changed1, defaults
            )
        }
    }
}
