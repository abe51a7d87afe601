package unnamed

/**
 * Holds one EventTracker2 under the name settings, with no behavior of its own.
 */
class SettingsHolder(val settings: EventTracker2)
