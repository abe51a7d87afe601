/*
 * Java AbstractCollection base; subclasses must supply size and an iterator.
 */
package unnamed

import java.util.AbstractCollection

internal abstract class SizedCollection<E> : AbstractCollection<E>(), Collection<E> {
    abstract override val size: Int
}
