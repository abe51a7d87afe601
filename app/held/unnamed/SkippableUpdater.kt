/*
 * Wraps a RuntimeComposer, and its equality, hash and string form all come from that composer
 * alone.
 */
package unnamed

import androidx.annotation.Keep
@Keep
class SkippableUpdater<T>(val composer: RuntimeComposer) {
    override fun equals(other: Any?): Boolean {
        // T is erased at runtime, so two wrappers with different type arguments but the same
        // composer are equal.
        val isEqual = other is SkippableUpdater<*> && composer == other.composer
        return isEqual
    }

    override fun hashCode(): Int {
        return composer.hashCode()
    }

    override fun toString(): String {
        return "SkippableUpdater(composer=$composer)"
    }
}
