/*
 * Wraps another vectorized animation spec and shifts it later in time by delayNanos. During the
 * delay, value queries return the initial value and velocity queries return the initial velocity.
 * After the delay, both forward to the delegate with the play time reduced by the delay, and the
 * reported duration grows by the same amount. Two instances are equal when their delays and
 * delegates are equal.
 */
package unnamed

import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.VectorizedAnimationSpec

public class DelayedAnimationSpec<V: AnimationVector>: VectorizedAnimationSpec<V> {
    @JvmField
    public val delegate: VectorizedAnimationSpec<V>

    @JvmField
    public val delayNanos: Long

    public constructor(delegate: VectorizedAnimationSpec<V>, delayNanos: Long) {
        this.delegate = delegate
        this.delayNanos = delayNanos
    }

    public override val isInfinite: Boolean
        get() = this.delegate.isInfinite

    public override fun getDurationNanos(initialValue: V, targetValue: V, initialVelocity: V): Long {
        // Example: a delegate lasting 300_000_000 ns with a 100_000_000 ns delay reports
        // 400_000_000 ns.
        return this.delegate.getDurationNanos(initialValue, targetValue, initialVelocity) + this.delayNanos
    }

    public override fun equals(other: Any?): Boolean {
        when {
            (other is DelayedAnimationSpec<*>) -> {
                when {
                    (other.delayNanos == this.delayNanos && other.delegate == this.delegate) -> {
                        return true
                    }
                }
                return false
            }
        }
        return false
    }

    public override fun getVelocityFromNanos(
        playTimeNanos: Long, initialValue: V,
        targetValue: V,
        initialVelocity: V
    ): V {
        // A play time exactly equal to the delay already reaches the delegate, at the delegate's
        // time zero.
        if (playTimeNanos < this.delayNanos) return initialVelocity
        return this.delegate.getVelocityFromNanos(
            playTimeNanos - this.delayNanos, initialValue,
            targetValue, initialVelocity
        )
    }

    public override fun getValueFromNanos(
        playTimeNanos: Long, initialValue: V,
        targetValue: V,
        initialVelocity: V
    ): V {
        if (playTimeNanos < this.delayNanos) return initialValue
        // Example: with delayNanos 100_000_000, a play time of 150_000_000 asks the delegate for
        // its value at 50_000_000.
        return this.delegate.getValueFromNanos(
            playTimeNanos - this.delayNanos, initialValue,
            targetValue, initialVelocity
        )
    }

    public override fun hashCode(): Int {
        // Uses the same two fields that equals compares, so equal specs produce equal hashes.
        return this.delegate.hashCode() * 31 + this.delayNanos.hashCode()
    }
}
