/*
 * Keeps only the notifications whose isDeleted() returns false, preserving their order.
 */
package unnamed

fun List<ExistingNotification>.filterOutDeleted(): List<ExistingNotification> {
    return filterNot { it.isDeleted() }
}
