/*
 * Records each value passed to it in call order, ignoring the index; null values are kept as
 * entries.
 */
package unnamed

class ValueCollector : ValueSink {
    val values = ArrayList<Any?>()

    override fun putString(index: Int, v: String?) {
        values.add(v)
    }

    override fun putLong(index: Int, v: Long?) {
        values.add(v)
    }

    override fun putBoolean(index: Int, v: Boolean?) {
        values.add(v)
    }
}
