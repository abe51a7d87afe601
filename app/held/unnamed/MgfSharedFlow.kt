/*
 * A LockFreeQueue of DelayedRunnable entries that adds no members.
 */
package unnamed

class MgfSharedFlow : LockFreeQueue<DelayedRunnable>()
