/*
 * Pairs a key of type T with a composable wrapper that renders the content passed in.
 */
package unnamed

import androidx.compose.runtime.Composable

public data class FadeInFadeOutAnimationItem<T>(
    val key: T,
    val transition: @Composable (content: @Composable () -> Unit) -> Unit
)
