package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Google consent mode: the status of each consent type, all Denied until an update grants one.
 */
class ConsentMode {
    enum class Type { AnalyticsStorage, AdStorage, AdPersonalization, AdUserData }

    enum class Status { Granted, Denied }

    private val current = MutableStateFlow(Type.entries.associateWith { Status.Denied })
    val statuses: StateFlow<Map<Type, Status>> = current

    fun update(update: Map<Type, Status>) {
        current.value = current.value + update
    }
}
