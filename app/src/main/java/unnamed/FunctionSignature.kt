/*
 * Holds a name and its parameters; toString renders "f" with [a, b] as "f , a,b" and with no
 * parameters as "f ".
 */
package unnamed

class FunctionSignature(
    val name: String,
    parameters: ArrayList<String>
) {
    val parameters: List<String> = parameters

    override fun toString(): String {
        var string = name
        string += " "
        string += parameters.run { if (isEmpty()) "" else ", ${joinToString(",")}" }
        return string
    }
}
