/*
 * Describes a navigation action: a destination id plus optional NavOptions and an argument Bundle.
 * equals and hashCode look into the bundle entry by entry, because Bundle has no value equality of
 * its own. toString shows the id in hex and the options, but not the arguments.
 */
package unnamed

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.navigation.NavOptions

class NavigationAction2(@IdRes val destinationId: Int) {

    var navOptions: NavOptions? = null
    var arguments: Bundle? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is NavigationAction2 || other.destinationId != destinationId || other.navOptions != navOptions) {
            return false
        }
        // Identical references, including both null, count as equal at once.
        if (arguments == other.arguments) {
            return true
        }
        // Otherwise the loop walks only this bundle's keys, and each must map to an equal value in
        // the other bundle. When this bundle is null but the other is not, the actions are
        // unequal.
        val currentArguments = arguments
        if (currentArguments != null) {
            val keySet = currentArguments.keySet()
            if (keySet != null) {
                for (key in keySet as Iterable<String?>) {
                    val value = arguments?.get(key)
                    val otherValue = other.arguments?.get(key)
                    if (value != otherValue) {
                        return false
                    }
                }
                return true
            }
        }
        return false
    }

    override fun hashCode(): Int {
        // Starts from the id, then folds in the options hash and each argument value's hash with
        // multiplier 31, taking keys in key-set order; a null value adds 0.
        var result = destinationId
        result = result * 31 + (navOptions?.hashCode() ?: 0)
        val args = arguments
        if (args != null) {
            val keySet = args.keySet()
            if (keySet != null) {
                for (key in keySet) {
                    result *= 31
                    result += arguments?.get(key)?.hashCode() ?: 0
                }
            }
        }
        return result
    }

    override fun toString(): String = buildString {
        append(NavigationAction2::class.java.simpleName)
        append("(0x")
        append(Integer.toHexString(destinationId))
        append(")")
        val options = navOptions
        if (options != null) {
            append(" navOptions=")
            append(options)
        }
    }
}
