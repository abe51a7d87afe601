/*
 * Predicate that returns true for each argument name the given Bundle does not contain.
 */
package unnamed

import android.os.Bundle

internal class MissingArgumentFilter2(
    private val arguments: Bundle
) : LambdaBase(1), Function1<String, Boolean> {
    override fun invoke(argName: String): Boolean {
        return !arguments.containsKey(argName)
    }
}
