/*
 * On every config update, activates the owner's fetched Remote Config values; errors are ignored.
 */
package unnamed

import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.ConfigUpdateListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException

class RemoteConfigFetchListener(private val owner: FirebaseRemoteConfigSource) : ConfigUpdateListener {
    override fun onUpdate(configUpdate: ConfigUpdate) {
        // The task returned by activate is neither awaited nor checked.
        owner.firebaseRemoteConfig.activate()

        owner.analytics.javaClass
    }

    override fun onError(error: FirebaseRemoteConfigException) {
        // noOp
    }
}
