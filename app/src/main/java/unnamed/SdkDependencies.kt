package unnamed

import androidx.lifecycle.ProcessLifecycleInitializer
import androidx.startup.Initializer

/** What the SDK's startup initializer needs first: the process lifecycle it observes. */
class SdkDependencies {
    companion object {
        val list: List<Class<out Initializer<*>>> = listOf(ProcessLifecycleInitializer::class.java)
    }
}
