/*
 * Wraps a Config lambda as a LiveData observer. Two adapters count as equal when they wrap the
 * same function, so adding or removing a source by a new wrapper around the same lambda matches
 * the old one.
 */
package unnamed

import androidx.lifecycle.Observer

import kotlin.jvm.internal.FunctionAdapter

import landaZo.core.domain.model.config.Config

class FunctionObserverAdapter(
    private val function: (Config) -> Unit
) : Observer<Config>, FunctionAdapter {

    override fun onChanged(t: Config) = function(t)

    override val functionDelegate: Function<*>
        get() = function

    override fun equals(other: Any?): Boolean {
        // Only observers that also expose a function delegate can compare equal.
        if (other !is Observer<*>) return false
        if (other !is FunctionAdapter) return false
        return function == other.functionDelegate
    }

    /**
     * Hashes the wrapped function to stay consistent with equals.
     */
    override fun hashCode(): Int {
        return function.hashCode()
    }
}
