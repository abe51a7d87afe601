/*
 * Shows a validation error as an animated caption; only an ErrorResult resolves its string
 * resource and makes the caption visible.
 */
package unnamed

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun ErrorText(ek: ValidationResult, modifier: Modifier = Modifier, color: Color = DefaultErrorTextColor) {
    val isError = ek is ValidationResult.ErrorResult
    // The explicit cast is needed because the type check lives in isError, so getString runs only
    // for an error.
    val message = if (isError) getString((ek as ValidationResult.ErrorResult).messageResId) else ""
    AnimatedVisibility(visible = isError) {
        StyledText(
            message,
            LocalAppTypography.current.caption,
            modifier.then(Modifier.padding(top = 4.dp)),
            color
        )
    }
}
