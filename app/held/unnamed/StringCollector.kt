package unnamed

import java.util.ArrayList

/**
 * Collects each delivered message into a list, in delivery order.
 */
class StringCollector : StringCallback {
    val collected = ArrayList<String>()
    override fun deliver(message: String) {
        collected.add(message)
    }
}
