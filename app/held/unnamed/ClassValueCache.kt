/*
 * Gives each class its own empty ClassValueMap, created lazily on first lookup.
 */
package unnamed

class ClassValueCache<T : Any> : ClassValue<ClassValueMap<T>>() {
    override fun computeValue(type: Class<*>): ClassValueMap<T> {
        return ClassValueMap()
    }
}
