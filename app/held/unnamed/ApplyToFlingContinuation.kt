/*
 * Suspension state for EdgeEffectOverscroll.applyToFling. It keeps the resumed result and a label,
 * and resuming it re-enters applyToFling with this object.
 */
package unnamed

import kotlin.coroutines.Continuation

@CoroutineDebugMetadata(
    c = "androidx.compose.foundation.AndroidEdgeEffectOverscrollEffect",
    f = "AndroidOverscroll.android.kt",
    l = [533, 559],
    m = "applyToFling-BMRW4eQ"
)
public class ApplyToFlingContinuation(
    public val effect: EdgeEffectOverscroll,
    completion: Continuation<ApplyToFlingContinuation>
) : InterceptedContinuation(completion) {
    public var owner: EdgeEffectOverscroll? = null
    public var flingVelocity: Long = 0

    public var result: Any? = null

    public var label: Int = 0

    override fun invokeSuspend(result: Any): Any? {
        this.result = result
        // Sets the top bit of label and keeps its lower bits, then hands this continuation back
        // along with 0L and null.
        this.label = label or Int.MIN_VALUE
        return effect.applyToFling(0L, null, this)
    }
}
