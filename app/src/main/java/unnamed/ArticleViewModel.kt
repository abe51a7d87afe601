package unnamed

import androidx.compose.ui.text.TextStyle
import org.koin.core.scope.Scope

/** The article page's text size: `TextSizeViewModel` (Normal or Large, stored), which Koin gives as its [SizeStateHolder]. */
typealias ArticleViewModel = SizeStateHolder

/** The text styles' scale for this size: Large is 1.3 (nothing else gives the factor). */
fun TextSize.scale(): Float = when (this) {
    TextSize.Normal -> 1f
    TextSize.Large -> 1.3f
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
