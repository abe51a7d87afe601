/*
 * Function object returning a new empty ArrayList on each call.
 */
package unnamed

object ArrayListFactory : () -> ArrayList<Any?> {
    override fun invoke(): ArrayList<Any?> = ArrayList()
}
