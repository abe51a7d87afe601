/*
 * Named marker shown as Phase('name'); compared by identity, since equals is not overridden.
 */
package unnamed

class Phase(val name: String) {
    override fun toString(): String = "Phase('$name')"
}
