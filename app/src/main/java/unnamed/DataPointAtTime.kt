package unnamed

/**
 * Fields are var, so an instance can be updated in place.
 */
data class DataPointAtTime internal constructor(
    /** The time at which the data point was taken */
    var time: Long,
    /** The value at the given [time] */
    var dataPoint: Float
)
