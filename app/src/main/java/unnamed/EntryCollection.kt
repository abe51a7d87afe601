/*
 * A sequence backed by a list, so entries iterate in insertion order and the sequence can be
 * iterated more than once.
 */
package unnamed

class EntryCollection : Sequence<ValueElement> {

    val entries = ArrayList<ValueElement>()

    fun addEntry(o: Any?, s: String) {
        entries.add(ValueElement(o, s))
    }

    override fun iterator(): Iterator<ValueElement> {
        return entries.iterator()
    }

}
