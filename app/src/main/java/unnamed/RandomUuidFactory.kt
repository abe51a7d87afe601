/*
 * Returns a new random UUID on each call; ComposeDialog uses it for dialog ids.
 */
package unnamed

import java.util.UUID

object RandomUuidFactory : () -> UUID {
    override fun invoke(): UUID = UUID.randomUUID()
}
