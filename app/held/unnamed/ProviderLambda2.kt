/*
 * A single function type whose branch is chosen by kind: kind 0 returns a TransitionHolder of
 * enter and exit transitions, and any other kind returns a MatchCard's date-time value.
 */
package unnamed

class ProviderLambda2(
    val kind: Int
): Function1<Any, Any> {

    override fun invoke(arg: Any): Any {
        // Kind is fixed at construction, so one instance takes the same branch on every call.
        when(kind) {
            0 -> {
                val scope: androidx.compose.animation.i = arg as androidx.compose.animation.i
                val enterTransition = androidx.compose.animation.l.f(AnimationSpecs.tween(0, 0, null, 7), 2)
                val exitTransition = androidx.compose.animation.l.g(AnimationSpecs.tween(0, 0, null, 7), 2)
                return TransitionHolder(enterTransition, exitTransition)
            }
            else -> {
                // Throws if arg is not a MatchCard or if its dateTime is null.
                return (arg as MatchCard).dateTime!!.time
            }
        }
    }
}
