/*
 * Holds a replaceable, insertion-ordered map with Any keys and values.
 */
package unnamed

class MutableMapHolder {
  var map: LinkedHashMap<Any, Any> = LinkedHashMap()
}
