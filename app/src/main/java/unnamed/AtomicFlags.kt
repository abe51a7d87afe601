/*
 * Holds two shared AtomicBoolean flags, both initially false.
 */
package unnamed

import java.util.concurrent.atomic.AtomicBoolean

object AtomicFlags {
    val firstFlag = AtomicBoolean(false)
    val secondFlag = AtomicBoolean(false)
}
