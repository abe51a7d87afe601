package unnamed

import com.google.firebase.remoteconfig.FirebaseRemoteConfigException

class RemoteConfigFetchListener(private val owner: FirebaseRemoteConfigSource) : ConfigUpdateListener {
    override fun onUpdate() {
        owner.firebaseRemoteConfig.refresh()

        owner.analytics.javaClass
    }

    /**
     * Failed updates are ignored here, and refresh runs only from onUpdate.
     */
    override fun onError(error: FirebaseRemoteConfigException) {
        // noOp
    }
}
