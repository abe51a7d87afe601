/*
 * A list consumer that ignores its list and does nothing.
 */
package unnamed

object ListConsumer : (List<Imagable>) -> Unit {
    override fun invoke(p1: List<Imagable>) = Unit
}
