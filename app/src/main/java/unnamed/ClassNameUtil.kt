/*
 * Returns an object's canonical class name, or its simple name when there is no canonical name,
 * and null for a null object.
 */
package unnamed

object ClassNameUtil {

  var debugEnabled = false

  fun getClassName(obj: Any?): String? {
    if (obj == null) {
      return null
    }
    val canonicalName = obj.javaClass.canonicalName
    return canonicalName ?: obj.javaClass.simpleName
  }
}
