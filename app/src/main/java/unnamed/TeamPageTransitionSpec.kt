package unnamed

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith

/** The team page's change from one state to the next: the new state fades in as the old fades out. [id]: the lambda id. */
class TeamPageTransitionSpec(private val id: Int) : (AnimatedContentTransitionScope<ScreenContentState>) -> ContentTransform {
    override fun invoke(scope: AnimatedContentTransitionScope<ScreenContentState>): ContentTransform = fadeIn() togetherWith fadeOut()
}
