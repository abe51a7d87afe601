/*
 * Turns a transform of index and item into a function of the index alone by first looking up that
 * item in the list.
 */
package unnamed

import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2

class IndexedItemMapper10(private val transform: Function2<Int, Any?, Any>, private val items: ImmutableList<Any?>) : Function1<Int, Any> {
    override fun invoke(index: Int): Any {
        return transform.invoke(index, this.items[index])
    }
}
