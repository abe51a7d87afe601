/*
 * Getters for a nullable ratio, flag and timeout, plus a suspending refresh.
 */
package unnamed

import kotlin.time.Duration

interface MeasurementSource {
    fun ratio(): Double?
    fun isEnabled(): Boolean?
    fun timeout(): Duration?

    suspend fun refresh()
}
