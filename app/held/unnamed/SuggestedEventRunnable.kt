/*
 * Predicts an app event for a button from view features and text, and records each non-null
 * prediction under pathId. Any result other than "other" goes to the handler. Any exception ends
 * run silently.
 */
package unnamed

import java.util.Locale
import org.json.JSONObject

class SuggestedEventRunnable(
    private val viewData: JSONObject,
    private val buttonText: String,
    private val owner: SuggestedEventHandler,
    private val pathId: String,
) : Runnable {
    override fun run() {
        try {
            val activity = SdkSettings.getApplicationContext()
            // Name resolution uses the configured application name, then the app label. It yields
            // an empty string if the SDK check or the lookup throws.
            val activityName = try {
                com.facebook.internal.Validate.sdkInitialized()
                SdkSettings.applicationName
                    ?: activity.applicationInfo.let {
                        // A labelRes of 0 means no label resource, so the non-localized label is
                        // used instead.
                        if (it.labelRes == 0) it.nonLocalizedLabel.toString()
                        else activity.getString(it.labelRes)
                    }
            } catch (e: Exception) {
                ""
            }
            val activityNameLower = activityName.lowercase(Locale.getDefault())
            val hint = ViewFeatures.denseFeatures(activityNameLower, viewData)
            val textToMatch: String = ViewFeatures.textFeature(buttonText, owner.screenName, activityNameLower)
            // Without dense features, no prediction is made or recorded.
            if (hint != null) {
                // Only the first result is used; a null result returns without recording anything.
                val predictedEvent: String =
                    EventModels.predict(
                        EventModels.ModelTask.MTML_APP_EVENT_PREDICTION,
                        arrayOf(hint),
                        arrayOf(textToMatch)
                    )
                        ?.get(0) ?: return
                // Recorded before the "other" check, so "other" predictions are stored too.
                PredictionHistory.addPrediction(pathId, predictedEvent)
                if (predictedEvent != "other") {
                    SuggestedEventHandler.handlePrediction(predictedEvent, buttonText, hint)
                }
            }
        } catch (e: Exception) {
        }
    }
}
