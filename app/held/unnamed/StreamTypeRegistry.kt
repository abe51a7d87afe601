/*
 * Holds a set of stream classes that contains just InputStream.
 */
package unnamed

import java.io.InputStream

object StreamTypeRegistry {
    val streamTypes = newLinkedHashSet(
        InputStream::class
    )
}
