/*
 * Names the type by appending "Array" to the primitive's i() name, computed once.
 */
package unnamed

class PrimitiveArrayType(primitive: u3e) : nh9(primitive) {
    val arrayName: String = primitive.i() + "Array"

    override fun i(): String = arrayName
}
