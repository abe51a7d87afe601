/*
 * Runnable that, when run, uploads its single app event as custom app events under the given
 * application id.
 */
package unnamed

import com.facebook.appevents.AppEvent

internal class AppEventLogTask(
    private val applicationId: String,
    private val appEvent: AppEvent
) : Runnable {
    override fun run() {
        AppEventUploader.upload(
            AppEventUploader.UploadType.CUSTOM_APP_EVENTS,
            applicationId,
            listOf(appEvent)
        )
    }
}
