/*
 * Sorts reports by sortValue, largest first. Nulls come before every non-null value.
 */
package unnamed

class LongFieldComparator : Comparator<ValidReport> {
   override fun compare(o1: ValidReport, o2: ValidReport): Int {
      val thisVal = o1.sortValue ?: return if (o2.sortValue == null) 0 else -1
      val anotherVal = o2.sortValue ?: return 1
      return anotherVal.compareTo(thisVal)
   }
}
