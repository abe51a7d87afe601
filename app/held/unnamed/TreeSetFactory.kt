/*
 * Supplies a new empty, naturally ordered `TreeSet` per call; `valuesEqual` compares ints.
 */
package unnamed

import java.util.TreeSet
import androidx.annotation.Keep

@Keep
public class TreeSetFactory :
    ValueSupplier4 {
    override fun get(): Any = TreeSet<Any>()

    companion object {
        @JvmStatic
        fun valuesEqual(first: Int, second: Int): Boolean = first == second
    }
}
