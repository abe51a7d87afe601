package unnamed

/** One step of a generated hashCode: the value's hash added to [acc], times [factor]. */
object HashCombiner {
    fun combine(value: Any?, acc: Int, factor: Int): Int = (acc + value.hashCode()) * factor
}
