/*
 * Provides a composition local created with RecomposerLocalDefault, which returns null, so
 * recomposerOrDefault falls back to a lookup on the current view when nothing was provided.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalView

object RecomposerLocal {
    val LocalRecomposer = CompositionLocalFactory.create(RecomposerLocalDefault)

    @Composable
    fun recomposerOrDefault(): pqg? {
        return LocalRecomposer.current ?: ViewTreeOwners.find(LocalView.current)
    }

    object RecomposerLocalDefault : () -> pqg? {
        override fun invoke(): pqg? {
            return null
        }
    }
}
