/*
 * Predicate for whether an integer equals nine, kept from shrinking by @Keep.
 */
package unnamed

import androidx.annotation.Keep
@Keep
fun isNine(x: Int): Boolean {
    return x == 9
}
