package unnamed

/**
 * The listener SettingsStore.observe is handed along with the key's handler.
 */
interface SettingsListener
