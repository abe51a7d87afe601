/*
 * Holds an event tracker and a preference-backed flag stored under the DID_SEND_FONT_INFO key.
 */
package unnamed

class FontInfoTracker(
    private val preferenceStore: EventTracker2,
    preferences: PreferenceAccessor,
) {

    private val didSendFontInfo by preferences.getEntry(DID_SEND_FONT_INFO)

    companion object {
        private const val DID_SEND_FONT_INFO = "DID_SEND_FONT_INFO"
    }
}
