/*
 * A function object returning a new, empty ArrayList on every call.
 */
package unnamed

object ArrayListFactory2 : Function0<ArrayList<Nothing>> {
    override fun invoke(): java.util.ArrayList<Nothing> {
        return java.util.ArrayList<Nothing>()
    }
}
