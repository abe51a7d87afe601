package unnamed

object MapUtils2 {
    /**
     * Returns true if [map] maps the key of [element] to the value of [element].
     * A null value only matches when [map] contains the key.
     */
    fun containsEntry(map: Map<Any, Any?>, element: Map.Entry<*, *>): Boolean {
        val value = map[element.key]

        // A non-null lookup is compared by equals.
        return if (value != null) {
            value == element.value
        } else {
            // A null lookup is ambiguous, so containsKey tells a null value from a missing key.
            element.value == null && map.containsKey(element.key)
        }
    }
}
