package unnamed

/**
 * Extends DrawHelper with a single dismiss operation.
 */
interface Dismissible3 : DrawHelper {

    fun dismiss()
}
