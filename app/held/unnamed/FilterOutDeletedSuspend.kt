/*
 * Keeps the non-deleted entries of a list of TeamNotificationEntity as a suspend lambda with two
 * arguments. invoke casts its arguments, has create build a new instance that holds the list, and
 * runs invokeSuspend at once on that instance. invokeSuspend checks the resume result, then copies
 * every entry whose deleted flag is false into a new list.
 */
package unnamed

import androidx.annotation.Keep
@CoroutineDebugMetadata(c = "com.nornera.mobile.kmm.feature.following.dependency.domain.notification.settings.GetAllExistingNotificationsFromDatabase\$filterOutDeleted\$1", f = "GetAllExistingNotificationsFromDatabase.kt", l = [], m = "invokeSuspend")
class FilterOutDeletedSuspend(arity: Int, completion: CoroutineContinuation<*>?) :
    SuspendLambdaBase(arity, completion), Function2<Any?, Any?, Any?> {

    var notifications: Any? = null

    /**
     * Each call returns a new instance, so a stored list is never shared between runs.
     */
    override fun create(value: Any?, completion: CoroutineContinuation<*>?): CoroutineContinuation<Unit> {
        val lambda = FilterOutDeletedSuspend(2, completion)
        lambda.notifications = value
        return lambda as CoroutineContinuation<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // p1 must be a List and p2 a continuation; any other type throws ClassCastException here.
        return (create(p1 as List<*>, p2 as CoroutineContinuation<*>) as FilterOutDeletedSuspend).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        ResultChecks.throwOnFailure(result)
        val notifications = this.notifications as List<*>
        val remaining = ArrayList<Any?>()
        // Source order is kept. An empty list gives an empty result, and an entry that is not a
        // TeamNotificationEntity throws ClassCastException.
        for (item in notifications) {
            // Keep only entries that are not marked as deleted.
            if (!(item as TeamNotificationEntity).deleted) {
                remaining.add(item)
            }
        }
        return remaining
    }
}
