/*
 * Class without state: all instances compare equal and share the class hash code, and toString
 * returns fixed text.
 */
package unnamed

class CompiledCondition {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CompiledCondition) return false
        return true
    }

    override fun hashCode(): Int = javaClass.hashCode()

    override fun toString(): String = "CompiledCondition(name=null, inverted=false, defaultValue=false)"
}
