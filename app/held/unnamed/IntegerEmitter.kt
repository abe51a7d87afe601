/*
 * Forwards each nullable integer it receives, null included, to a publisher.
 */
package unnamed

class IntegerEmitter(
    val counter: Publisher<Int?>
) : (Int?) -> Unit {

    override fun invoke(value: Int?) {
        counter.publish(value)
    }
}
