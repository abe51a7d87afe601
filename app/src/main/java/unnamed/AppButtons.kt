package unnamed

import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.ui.Modifier

/** The app's secondary (outlined) button; the flags in [default] mark the arguments left to their defaults. */
object AppButtons {
    fun secondaryButton(
        text: String,
        onClick: () -> Unit,
        modifier: Modifier,
        enabled: Boolean,
        color: Long,
        icon: Any?,
        contentColor: Long,
        borderColor: Long,
        elevation: Float,
        padding: Any?,
        minHeight: Float,
        composer: Composer,
        changed: Int,
        changed1: Int,
        default: Int,
    ) = composer.content(-1_725_917_488) {
        OutlinedButton(onClick, modifier, enabled = enabled || default and 0x8 != 0) {
            Text(text, color = LocalColorScheme.current.primary)
        }
    }
}
