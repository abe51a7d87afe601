package unnamed

import androidx.compose.ui.text.TextStyle
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.koin.core.scope.Scope

/** The article page's text size: each change steps to the next scale, after the largest back to normal. */
class ArticleViewModel {
    private val scales = listOf(1f, 1.15f, 1.3f)
    private val _textScale = MutableStateFlow(scales.first())
    val textScale: StateFlow<Float> = _textScale

    fun changeFontSize() {
        _textScale.value = scales[(scales.indexOf(_textScale.value) + 1) % scales.size]
    }
}

/** The view model of type [T] from [scope]. */
inline fun <reified T : Any> viewModel(scope: Scope): T = scope.get()

/** These styles with their font sizes and line heights times [scale] (the article page's text size). */
fun AppTextStyles.scaled(scale: Float): AppTextStyles {
    fun TextStyle.scaled() = copy(fontSize = fontSize * scale, lineHeight = lineHeight * scale)
    return AppTextStyles(
        titleLarge.scaled(), titleSmall.scaled(), bodyMedium.scaled(), bodySmall.scaled(), label.scaled(), title.scaled(),
        labelSmall.scaled(), captionLarge.scaled(), captionSmall.scaled(), mediumStyle.scaled(), regularStyle.scaled(), footnote.scaled(),
    )
}
