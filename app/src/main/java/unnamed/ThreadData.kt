package unnamed

/**
 * Holds a thread's id, name and content UUID; as a data class, it compares instances by all three.
 */
data class ThreadData
constructor(val threadId: String, val threadName: String, val contentUuid: String)
