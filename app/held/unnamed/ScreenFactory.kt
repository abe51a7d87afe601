/*
 * Creates an ActivityHost for each activity it is given, passing the same error handler, activity
 * bridge and channel holder to every host it builds.
 */
package unnamed

import android.app.Activity

class ScreenFactory(
    private val errorHandler: ErrorHandler,
    private val activityBridge: ActivityBridge,
    private val channelHolder: ChannelHolder,
) : ActivityHostFactory {

    override fun create(activity: Activity): ActivityHost =
        ActivityHost(
            activity,
            errorHandler,
            activityBridge,
            channelHolder,
        )
}
