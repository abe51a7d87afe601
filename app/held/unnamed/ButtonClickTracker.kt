/*
 * When run, forwards the stored event and button text to ClickEventProcessor.processEvent with an
 * empty float array.
 */
package unnamed

class ButtonClickTracker(
    val queriedEvent: String,
    val buttonText: String,
) : Runnable {
    override fun run() {
        ClickEventProcessor.processEvent(
            queriedEvent,
            buttonText,
            FloatArray(0)
        )
    }
}
