package unnamed

/** Factory for a new, empty [LinkedHashMap]. */
internal val LINKED_HASH_MAP_FACTORY = { mutableMapOf<Any, Boolean?>() as Any }
