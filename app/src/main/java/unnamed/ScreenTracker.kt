package unnamed

import android.view.View
import android.view.Window

class ScreenTracker(val sdkManager: LandaZoSdk2) {
    fun trackWindow(window: Window) {
        // Acts only when the SDK has a stored spot id.
        sdkManager.sharedPreferencesProvider.getSpotId().takeIf { it.isNotEmpty() }?.let { spotId ->
            SpotIdHandler.encodePostId(spotId)
        }
    }

    fun trackView(view: View, type: CommentActionType) {
        // Acts only when the SDK has a stored spot id.
        sdkManager.sharedPreferencesProvider.getSpotId().takeIf { it.isNotEmpty() }?.let { spotId ->
            SpotIdHandler.encodePostId(spotId)
        }
    }
}
