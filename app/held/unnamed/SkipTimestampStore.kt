/*
 * Keeps one timestamp under the key last_skip_time_stamp. currentTime returns it, or 0 when
 * absent, and reset stores the clock's current value.
 */
package unnamed

class SkipTimestampStore

(
    val preferences: PreferencesStore,
    val clock: ClockSource,
) : TimeSource {

    override fun currentTime(): Long {
        return preferences.findLong("last_skip_time_stamp") ?: 0L
    }

    override fun reset() {
        PreferencesStore.Defaults.copyAllInto(preferences, null, mapOf("last_skip_time_stamp"
            to clock.state().value), 7)
    }

}
