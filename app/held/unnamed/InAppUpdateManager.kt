/*
 * Runs an in-app update check tied to an activity's lifecycle. onCreate asks for update info.
 * onResume asks again and attaches a success listener chosen by the update type, which is 1 when
 * the policy session is NECESSARY and 0 otherwise. Only type 0 registers the install listener
 * before the flow starts, and onDestroy unregisters it. The update client comes from a component
 * shared by every instance.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.IntentSender
import com.nornera.mobile.kmm.core.common.logger.exception.FcNonFatalException

public class InAppUpdateManager(
    @JvmField
    public val activity: Activity,
    @JvmField
    public val errorLogger: ErrorHandler,
    @JvmField
    public val updatePolicy: ActivityBridge,
    @JvmField
    public val resources: ChannelHolder
) : LifecycleAware {

    @JvmField
    public val appUpdateManager: AppUpdateClient

    @JvmField
    public val installListener: InstallListener

    // 1 when the update policy is NECESSARY, otherwise 0
    public val updateType: Int
        get() = if (updatePolicy.getSession() == UpdatePriority.NECESSARY) 1 else 0

    init {
        // The shared update component is created once, from the application context when available
        val component: UpdateComponent = synchronized(UpdateComponentHolder::class.java) {
            // The check and the assignment run under one class-level lock, so concurrent
            // constructions end up with the same component.
            if (UpdateComponentHolder.component == null) {
                val applicationContext: Context? = activity.applicationContext
                UpdateComponentHolder.component = UpdateComponent(UpdateContextModule(applicationContext ?: activity))
            }
            UpdateComponentHolder.component
        }
        appUpdateManager = component.managerProvider.get() as AppUpdateClient
        installListener = InstallListener(this)
    }

    public override fun onCreate(): Unit {
        val appUpdateInfoTask = appUpdateManager.getAppUpdateInfo()
        val updateInfoHandler = UpdateInfoHandler(this)
        appUpdateInfoTask.addOnSuccessListener(InfoSuccessListener(updateInfoHandler))
    }

    public fun startUpdateFlow(updateOptions: UpdateOptions): Unit {
        val type: Int = updateType
        // A type 1 flow starts without the install listener being registered.
        if (type == 0) {
            appUpdateManager.registerListener(installListener)
        }
        try {
            appUpdateManager.startUpdateFlowForResult(updateOptions, updateType, activity)
        } catch (sendingFailed: IntentSender.SendIntentException) {
            val error: FcNonFatalException = FcNonFatalException(error = ErrorCode.InAppUpdateFlowError, cause = sendingFailed)
            errorLogger.onError(error, false)
        }
    }

    public override fun onDestroy(): Unit {
        // Runs even when startUpdateFlow never registered the listener.
        appUpdateManager.unregisterListener(installListener)
    }

    public override fun onResume(): Unit {
        val appUpdateInfo = appUpdateManager.getAppUpdateInfo()
        if (updateType == 1) {
            // Type 1 routes the info through an EventFilter. Any other type routes it to an
            // UpdateFlowHandler built with 2.
            appUpdateInfo.addOnSuccessListener(EventFilterSuccessListener(EventFilter(this, 1)))
        } else {
            appUpdateInfo.addOnSuccessListener(UpdateFlowSuccessListener(UpdateFlowHandler(this, 2)))
        }
    }
}
