package unnamed

import androidx.compose.runtime.Composer

internal class ContentLambda : (ModifierFactory, Composer, Int) -> Unit {

    // Empty content: it only honours a skip request from the composer.
    override fun invoke(scope: ModifierFactory, composer: Composer, changed: Int) {
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        }
    }

    companion object {

        /**
         * Shared singleton, so the empty content is reused rather than allocated on each call.
         */
        val instance = ContentLambda()
    }
}
