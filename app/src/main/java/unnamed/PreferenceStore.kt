/*
 * Abstract store that can be read in full through getValues or one typed key at a time.
 */
package unnamed

abstract class PreferenceStore {

  abstract fun getValues(): Map<Key<*>, Any>

  abstract fun <T> get(key: Key<T>): T

  class Marker<T>
  /**
   * Keys compare and hash by name only, so Key<Int>("a") equals Key<String>("a").
   */
  class Key<T>(val name: String) {
    override fun equals(other: Any?): Boolean {
      return other is Key<*> && name == other.name
    }

    override fun hashCode(): Int {
      return name.hashCode()
    }

    override fun toString(): String {
      return name
    }
  }
}
