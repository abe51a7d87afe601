/*
 * Orders comparables in descending order by swapping the arguments. Reversing it returns
 * NaturalOrderComparator instead of wrapping it again.
 */
package unnamed

import java.util.Comparator

internal object ReversedComparator : Comparator<Comparable<Any>> {
   override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int {
      return b.compareTo(a)
   }

   override fun reversed(): Comparator<Comparable<Any>> {
      return NaturalOrderComparator
   }
}
