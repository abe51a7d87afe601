/*
 * Draws a padded surface holding an optional tinted icon, caller-supplied content and an optional
 * caption text button, plus a toggle variant that fills that content with a label.
 * ToggleActionButton passes its label through ActionButton's content slot and routes onActionClick
 * to the text button, while onClick goes to the label. When enabled is false, both swap their
 * click handlers for an empty lambda, so taps are ignored while the controls stay on screen.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.material.Surface
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object ActionButtons {
    @Composable
    fun ActionButton(
        modifier: Modifier = Modifier,
        text: String? = null,
        enabled: Boolean = true,
        onClick: () -> Unit = {},
        showIcon: Boolean = true,
        content: @Composable () -> Unit
    ) {
        val color = LocalColorScheme.current

        Surface(
            modifier = modifier,
            color = color.w()
        ) {
            // Bottom padding grows from 24dp to 40dp only when a text button is shown, so text =
            // null gives 24dp at both top and bottom.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = 16.dp,
                        end = 16.dp,
                        top = 24.dp,
                        bottom = if (text == null) 24.dp else 40.dp
                    ),
                verticalArrangement = Arrangement.Top
            ) {
                if (showIcon) {
                    SizedTintedIcon(
                        tintColor = LocalColorScheme.current.i()
                    )
                }
                
                // Main content (button/label)
                content()
                
                // Optional text button below
                if (text != null) {
                    Spacers.spacerWidth(width = 12.dp)
                    // A disabled button is still drawn, but its click becomes a no-op lambda.
                    val clickListener = if (enabled) onClick else { {} }
                    TextButton(
                        text = text,
                        textStyle = TextStyles.captionLarge,
                        onClickListener = clickListener,
                    )
                }
            }
        }
    }

    @Composable
    fun ToggleActionButton(
        label: String,
        modifier: Modifier = Modifier,
        text: String? = null,
        enabled: Boolean = true,
        clickable: Boolean = true,
        onClick: () -> Unit,
        onActionClick: () -> Unit = {},
        showIcon: Boolean = true
    ) {
        // onClick drives the label in the content slot, while onActionClick is what ActionButton
        // wires to its optional text button.
        ActionButton(
            modifier = modifier,
            text = text,
            enabled = enabled,
            onClick = onActionClick,
            showIcon = showIcon
        ) {
            // clickable only chooses which label composable is used; both get the same no-op
            // substitution, so enabled gates the label and the text button alike.
            if (clickable) {
                ClickableLabel(
                    text = label,
                    onClickListener = if (enabled) onClick else { {} },
                    modifier = Modifier.fillMaxWidth()
                )
            } else {
                ClickableTextLabel(
                    text = label,
                    onClick = if (enabled) onClick else { {} },
                    modifier = Modifier.fillMaxWidth(),
                )
            }
        }
    }
}
