package unnamed

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * The splash's config step on Firebase Remote Config (FirebaseRemoteConfigSource, the tree's own,
 * stays held): fetches and activates, and tells whether new values were activated.
 */
class RemoteConfigInitializer : ConfigInitializer {
    override suspend fun initializeBlocking(): ConfigInitializer.InitResult =
        suspendCancellableCoroutine { continuation ->
            FirebaseRemoteConfig.getInstance().fetchAndActivate().addOnCompleteListener { task ->
                continuation.resume(
                    when {
                        !task.isSuccessful -> ConfigInitializer.InitResult.Failed
                        task.result -> ConfigInitializer.InitResult.Fetched
                        else -> ConfigInitializer.InitResult.AlreadyActive
                    }
                )
            }
        }
}
