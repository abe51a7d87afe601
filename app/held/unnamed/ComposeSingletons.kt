package unnamed

import androidx.compose.runtime.Composer
object ComposeSingletons {
    /**
     * Created once, so every use shares the same lambda instance.
     */
    val lambda = KeyedComposableLambda(-1751980604, { composer: Composer, changed: Int ->
        // Skip the group when nothing changed and the composer allows skipping
        if ((changed and 0xb) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            TopBarTitle(6, composer, "")
        }
    }, false)
}
