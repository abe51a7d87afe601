/*
 * Builds a Compose text field with an underline, optional label, placeholder and icons.
 * TextFieldCore turns a FieldLines mode into a line count and a height modifier, resolves colors
 * and passes everything to BasicTextFieldWithDefaults. That function keeps the editing state
 * locally, derives a focus and emptiness phase, and runs the label and placeholder transition.
 * Inside the transition, TextFieldContainer wraps BasicTextField with a background and a bottom
 * indicator line. Its decoration box, TextFieldDecorationBox, tags each slot with a layout id for
 * DecorationMeasurePolicy, and AffixSlot supplies content color, alpha and text style to the
 * slots.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.material.ProvideTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.LayoutIdParentData
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.semantics.error
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt

/**
 * Every bound is 0, so anything measured with these constraints is forced to a size of exactly
 * zero.
 */
val zeroConstraints = Constraints(0, 0, 0, 0)

val SpacingLarge: Dp = 20.dp
val SpacingMedium: Dp = 10.dp
val SpacingUnit: Dp = 1.dp

val SpacingUnitCopy = SpacingUnit
val SpacingMediumCopy = SpacingMedium
val SpacingSmall: Dp = 8.dp
val SpacingRegular: Dp = 16.dp
val SpacingMediumCopy2 = SpacingMediumCopy
val SpacingSmallCopy: Dp = SpacingSmall
val SpacingXLarge: Dp = 40.dp
val SpacingMediumCopy3 = SpacingMediumCopy2

/**
 * Takes an IntrinsicMeasurable rather than a Measurable, so it works in intrinsic-size passes as
 * well as in measure passes, because Measurable extends IntrinsicMeasurable. It returns null for a
 * child without Modifier.layoutId.
 */
fun resolveCreated(source: IntrinsicMeasurable): Any? {
    val c = source.parentData
    val creator = if (c is LayoutIdParentData) c else null
    return creator?.layoutId
}

/**
 * All inputs and the result are pixels except the Boolean flags and density. Example: with
 * singleLine false, density 2, fontScale 1, hasLabel true, maxLines 20, requestedHeightLines 30
 * and minLines 0, the top padding is 20, the bottom padding is 2 and node is 30. The labelled sum
 * is 20 + 2 + 30 + 20 = 72. Without a label it is 2 * 2 + 30 = 34. The result is then raised to
 * the tallest icon or the constraints' minimum height.
 */
fun computeTextFieldHeight(
    singleLine: Boolean,
    minLines: Int,
    hasLabel: Boolean,
    maxLines: Int,
    leadingHeight: Int,
    trailingHeight: Int,
    requestedHeightLines: Int,
    constraintsLong: Long,
    density: Float,
    fontScale: Float
): Int {
    val topPaddingTextField: Float = SpacingMedium.value * density
    // In single-line mode the bottom and minimum paddings drop to 0, so only the top padding and
    // node remain.
    val bottomPaddingTextField: Float = (if (singleLine) 0f else fontScale) * density
    val minPaddingTextField: Float = (if (singleLine) 0f else fontScale) * density
    val node = requestedHeightLines.coerceAtLeast(minLines)
    val decorationHeight: Int = (if (hasLabel) {
        maxLines + bottomPaddingTextField + node + topPaddingTextField
    } else {
        minPaddingTextField * 2 + node
    }).roundToInt()
    // Unpacks constraints that were passed as their packed Long value.
    val c = Constraints(constraintsLong)
    return maxOf(decorationHeight, leadingHeight, trailingHeight, c.minHeight)
}

/**
 * An absent slot counts as zero height, so callers can take the maximum over optional placeables.
 */
fun heightOrZero(placeable: Placeable?): Int = placeable?.height ?: 0

/**
 * Emits up to five slots, each tagged with a layoutId: "Leading", "Trailing", "Hint", "Label" and
 * "TextField". The measure policy receives them in this emission order, and a slot whose lambda is
 * null is not emitted at all. Only the text field slot is always present.
 */
@Composable
fun TextFieldDecorationBox(
    innerTextField: @Composable () -> Unit,
    label: @Composable (() -> Unit)?,
    placeholder: @Composable ((Modifier) -> Unit)?,
    leadingIcon: @Composable (() -> Unit)?,
    trailingIcon: @Composable (() -> Unit)?,
    paddingStart: Dp,
    singleLine: Boolean,
    leadingColor: Color,
    trailingColor: Color,
    animationProgress: Float,
    contentPadding: Dp,
    verticalPadding: Dp,
    minHeight: Dp,
    paddingEnd: Dp
) {
    // Recreated when the line mode, the label progress, the padding or the minimum height
    // changes; the progress moves during the label transition.
    val measurePolicy = remember(singleLine, animationProgress, verticalPadding, minHeight) {
        DecorationMeasurePolicy(singleLine, animationProgress, verticalPadding, minHeight)
    }
    // Icons get at least 24.dp of width and the field's full minimum height, so a centered icon
    // sits vertically centered in the field.
    val iconModifier = Modifier.defaultMinSize(24.dp, minHeight)
    Layout(
        content = {
            if (leadingIcon != null) {
                // Padding comes before the minimum size, so it adds to it. With paddingStart
                // 16.dp, the leading box is at least 40.dp wide.
                Box(
                    modifier = Modifier.layoutId("Leading").padding(start = paddingStart).then(iconModifier),
                    contentAlignment = Alignment.Center
                ) {
                    AffixSlot(color = leadingColor, content = leadingIcon)
                }
            }
            if (trailingIcon != null) {
                Box(
                    modifier = Modifier.layoutId("Trailing").then(Modifier.padding(end = paddingEnd)).then(iconModifier),
                    contentAlignment = Alignment.Center
                ) {
                    AffixSlot(color = trailingColor, content = trailingIcon)
                }
            }
            // Text slots sit closer to an icon than to the bare field edge
            val padding = Modifier.padding(
                start = if (leadingIcon != null) SpacingSmallCopy else contentPadding,
                end = if (trailingIcon != null) SpacingMediumCopy3 else contentPadding
            )
            if (placeholder != null) {
                // The placeholder receives the id and padding as a parameter instead of being
                // wrapped. Its composable must apply that modifier, or the Hint slot loses its id.
                placeholder(Modifier.layoutId("Hint").then(padding))
            }
            if (label != null) {
                // Wrapping the label in a Box guarantees the id is attached whatever the label
                // content is.
                Box(modifier = Modifier.layoutId("Label").then(padding)) {
                    label()
                }
            }
            Box(
                modifier = Modifier.layoutId("TextField").then(padding),
                propagateMinConstraints = true
            ) {
                // propagateMinConstraints passes the Box's minimum size down, so the inner field
                // fills whatever minimum the policy gives the TextField slot.
                innerTextField()
            }
        },
        measurePolicy = measurePolicy
    )
}

/**
 * Public entry point. Every color and spacing has a theme default, so callers usually pass only
 * text, placeholder, callbacks and keyboard settings.
 */
@Composable
fun TextFieldCore(
    value: String,
    placeholder: String,
    onValueChange: (String) -> Unit,
    keyboardOptions: KeyboardOptions,
    keyboardActions: KeyboardActions,
    modifier: Modifier = Modifier,
    textStyle: TextStyle = LocalAppTypography.current.body,
    lines: FieldLines = FieldLines.Single,
    textColor: Color = LocalAppColors.current.foreground,
    disabledTextColor: Color = textColor.copy(alpha = 0.8f),
    secondaryColor: Color = LocalAppColors.current.foreground,
    placeholderColor: Color = LocalAppColors.current.foreground,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    label: @Composable (() -> Unit)? = null,
    leadingIcon: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
    paddingStart: Dp = SpacingRegular,
    isError: Boolean = false,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    iconColor: Color = LocalAppColors.current.foreground,
    backgroundColor: Color = Color.Transparent,
    focusedColor: Color = LocalAppColors.current.highlight,
    indicatorInset: Dp = 0.dp,
    indicatorWidth: Dp = 1.dp,
    contentPadding: Dp = SpacingMediumCopy,
    verticalPadding: Dp = SpacingSmall,
    shape: Shape = RoundedCornerShape(4.dp),
    minHeight: Dp = 40.dp,
    accentColor: Color = AccentColor,
    paddingEnd: Dp = SpacingMediumCopy2
) {
    // Fixed and Growing are clamped to at least two lines, so every mode other than Single counts
    // as multi-line, even when it asks for one line.
    val maxLines = when (lines) {
        is FieldLines.Fixed -> maxOf(2, lines.lines)
        is FieldLines.Growing -> maxOf(2, lines.maxLines)
        is FieldLines.Single -> 1
    }
    // Takes the larger of the mode's height and minHeight. For example, Fixed with height 32.dp
    // and minHeight 40.dp gives 40.dp.
    val fieldHeight = when (lines) {
        is FieldLines.Fixed -> if (lines.height >= minHeight) lines.height else minHeight
        is FieldLines.Growing -> if (lines.minHeight >= minHeight) lines.minHeight else minHeight
        FieldLines.Single -> minHeight
    }
    // Fixed layouts get an exact height, growing ones only a minimum
    val sizeModifier = when (lines) {
        is FieldLines.Single, is FieldLines.Fixed -> Modifier.height(fieldHeight)
        is FieldLines.Growing -> Modifier.defaultMinSize(minHeight = fieldHeight)
    }
    // The caller's modifier comes first, so a size set by the caller is applied before the mode's
    // size.
    val fieldModifier = modifier.then(sizeModifier)
    val colors = fieldColors(
        textColor,
        disabledTextColor,
        focusedColor,
        secondaryColor,
        accentColor,
        iconColor,
        backgroundColor,
        Color.Transparent,
        accentColor,
        Color.Transparent,
        Color.Transparent
    )
    // True only for FieldLines.Single, because the other modes were clamped to at least 2 above.
    val singleLine = maxLines < 2
    // The placeholder string is always wrapped in ThemedText, so the next layer always receives a
    // non-null placeholder. It is still shown only while the text is empty.
    BasicTextFieldWithDefaults(
        enabled,
        readOnly,
        value,
        onValueChange,
        fieldModifier,
        singleLine,
        textStyle,
        label,
        { ThemedText(text = placeholder, style = textStyle, color = placeholderColor) },
        leadingIcon,
        trailingIcon,
        paddingStart,
        isError,
        visualTransformation,
        keyboardOptions,
        keyboardActions,
        maxLines,
        interactionSource,
        shape,
        colors,
        indicatorInset,
        indicatorWidth,
        contentPadding,
        verticalPadding,
        minHeight,
        paddingEnd
    )
}

/**
 * Bridges a plain String API to BasicTextField's TextFieldValue API. It keeps selection locally
 * and reports only text changes to the caller.
 */
@Composable
fun BasicTextFieldWithDefaults(
    enabled: Boolean,
    readOnly: Boolean,
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier,
    singleLine: Boolean,
    textStyle: TextStyle,
    label: @Composable (() -> Unit)?,
    placeholder: @Composable (() -> Unit)?,
    leadingIcon: @Composable (() -> Unit)?,
    trailingIcon: @Composable (() -> Unit)?,
    paddingStart: Dp,
    isError: Boolean,
    visualTransformation: VisualTransformation,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions,
    maxLines: Int = Int.MAX_VALUE,
    interactionSource: MutableInteractionSource,
    shape: Shape,
    colors: FieldColors,
    indicatorInset: Dp,
    indicatorWidth: Dp,
    contentPadding: Dp,
    verticalPadding: Dp,
    minHeight: Dp,
    paddingEnd: Dp
) {
    var currentValue by remember { mutableStateOf(TextFieldValue(text = value)) }
    // Keeps selection and composition while the text follows the caller's value
    val textFieldValue = currentValue.copy(text = value)
    val textColor = colors.textColor(enabled).value
    val mergedTextStyle = textStyle.merge(TextStyle(color = textColor))
    // Focus is read from the same interaction source handed to BasicTextField, so it follows that
    // field's own focus events.
    val isFocused = interactionSource.collectIsFocusedAsState().value
    // Filtering reruns only when the text or the transformation changes. Emptiness is judged on
    // the transformed text, so a transformation that adds characters to empty input makes the
    // field count as not empty.
    val transformedText = remember(textFieldValue.annotatedString, visualTransformation) {
        visualTransformation.filter(textFieldValue.annotatedString)
    }.text
    // Focus outranks emptiness: a focused field is Focused whether or not it has text.
    val inputState = when {
        isFocused -> InputPhase.Focused
        transformedText.text.isEmpty() -> InputPhase.UnfocusedEmpty
        else -> InputPhase.UnfocusedNotEmpty
    }

    // The transition supplies the label progress, which becomes the measure policy's
    // animationProgress, and the placeholder alpha. The second value is not used.
    FieldTransitionScope.Transition(inputState, label != null) { labelProgress, _, placeholderAlpha ->
        val decoratedLabel: @Composable (() -> Unit)? = label?.let {
            @Composable {
                // A focused label takes the indicator color, so it follows error and focus
                // styling. An unfocused label uses the plain text color.
                val labelColor = if (inputState == InputPhase.Focused) {
                    colors.indicatorColor(enabled, isError, interactionSource).value
                } else {
                    colors.textColor(enabled).value
                }
                AffixSlot(color = labelColor, textStyle = textStyle, content = it)
            }
        }
        // The placeholder is built only while the transformed text is empty. Once text exists it
        // leaves composition entirely instead of fading to zero alpha.
        val decoratedPlaceholder: @Composable ((Modifier) -> Unit)? =
            if (placeholder != null && transformedText.text.isEmpty()) {
                @Composable { placeholderModifier ->
                    Box(placeholderModifier.alpha(placeholderAlpha)) {
                        AffixSlot(
                            color = colors.textColor(enabled).value,
                            textStyle = textStyle,
                            content = placeholder
                        )
                    }
                }
            } else null

        // When isError is set, accessibility services get an error description for the whole
        // field.
        TextFieldContainer(
            modifier.semantics { if (isError) error("Invalid input") },
            textFieldValue,
            { newValue ->
                currentValue = newValue
                if (value != newValue.text) {
                    onValueChange(newValue.text)
                }
            },
            enabled,
            readOnly,
            keyboardOptions,
            keyboardActions,
            mergedTextStyle,
            singleLine,
            maxLines,
            visualTransformation,
            interactionSource,
            decoratedPlaceholder,
            decoratedLabel,
            leadingIcon,
            trailingIcon,
            paddingStart,
            colors.leadingIconColor(enabled, isError).value,
            colors.trailingIconColor(enabled, isError).value,
            labelProgress,
            indicatorWidth,
            colors.indicatorColor(enabled, isError, interactionSource).value,
            colors.backgroundColor().value,
            colors.cursorColor(isError).value,
            shape,
            indicatorInset,
            contentPadding,
            verticalPadding,
            minHeight,
            paddingEnd
        )
    }
}

/**
 * Styles BasicTextField from already-resolved colors and hands the decoration to
 * TextFieldDecorationBox.
 */
@Composable
fun TextFieldContainer(
    modifier: Modifier,
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    enabled: Boolean,
    readOnly: Boolean,
    keyboardOptions: KeyboardOptions,
    keyboardActions: KeyboardActions,
    textStyle: TextStyle,
    singleLine: Boolean,
    maxLines: Int = Int.MAX_VALUE,
    visualTransformation: VisualTransformation,
    interactionSource: MutableInteractionSource,
    placeholder: @Composable ((Modifier) -> Unit)?,
    label: @Composable (() -> Unit)?,
    leadingIcon: @Composable (() -> Unit)?,
    trailingIcon: @Composable (() -> Unit)?,
    paddingStart: Dp,
    leadingColor: Color,
    trailingColor: Color,
    animationProgress: Float,
    indicatorWidth: Dp,
    indicatorColor: Color,
    backgroundColor: Color,
    cursorColor: Color,
    shape: Shape,
    indicatorInset: Dp,
    contentPadding: Dp,
    verticalPadding: Dp,
    minHeight: Dp,
    paddingEnd: Dp
) {
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier
            .background(backgroundColor, shape)
            .drawBehind {
                // Indicator line along the bottom edge
                val strokeWidth = indicatorWidth.toPx()
                // The inset is removed from both ends, so the line spans the width minus twice the
                // inset.
                val inset = indicatorInset.toPx()
                // Centers the stroke half a stroke above the bottom edge so its full thickness
                // stays inside the bounds. With height 120px and a 2px stroke, y is 119 and the
                // line covers 118 to 120.
                val y = size.height - strokeWidth / 2
                drawLine(indicatorColor, Offset(inset, y), Offset(size.width - inset, y), strokeWidth)
            },
        enabled = enabled,
        readOnly = readOnly,
        textStyle = textStyle,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = singleLine,
        maxLines = maxLines,
        visualTransformation = visualTransformation,
        interactionSource = interactionSource,
        cursorBrush = SolidColor(cursorColor),
        decorationBox = { innerTextField ->
            TextFieldDecorationBox(
                innerTextField,
                label,
                placeholder,
                leadingIcon,
                trailingIcon,
                paddingStart,
                singleLine,
                leadingColor,
                trailingColor,
                animationProgress,
                contentPadding,
                verticalPadding,
                minHeight,
                paddingEnd
            )
        }
    )
}

/**
 * Supplies LocalContentColor and LocalContentAlpha to content, and optionally a text style.
 * Material components inside the slot therefore pick up the given color.
 */
@Composable
fun AffixSlot(
    color: Color,
    textStyle: TextStyle? = null,
    width: Float? = null,
    content: @Composable () -> Unit
) {
    val coloredContent: @Composable () -> Unit = {
        CompositionLocalProvider(LocalContentColor provides color) {
            // A non-null width is provided as LocalContentAlpha in place of the color's own alpha.
            if (width != null) {
                CompositionLocalProvider(LocalContentAlpha provides width, content = content)
            } else {
                CompositionLocalProvider(LocalContentAlpha provides color.alpha, content = content)
            }
        }
    }
    // ProvideTextStyle merges the style into the current LocalTextStyle rather than replacing it,
    // and it wraps the color providers from outside.
    if (textStyle != null) {
        ProvideTextStyle(textStyle, coloredContent)
    } else {
        coloredContent()
    }
}
