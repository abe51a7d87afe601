/*
 * Wraps a Koin lookup of ConfigHolder in a zero-argument function; in MainApplication the lazy
 * holding it first runs the lookup when onConfigurationChanged reads it.
 */
@file:OptIn(KoinInternalApi::class)

package unnamed

import android.content.ComponentCallbacks
import kotlin.jvm.internal.Lambda
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class ConfigHolderProvider(val callbacks: ComponentCallbacks) : Lambda<ConfigHolder>(0), () -> ConfigHolder {
    /**
     * Resolves ConfigHolder from the scope of callbacks without qualifier or parameters.
     */
    override fun invoke(): ConfigHolder {
        val qualifier: Qualifier? = null
        val parameter: (() -> ParametersHolder)? = null
        // get throws if Koin is not started or has no matching definition.
        return callbacks.getKoinScope().get(ConfigHolder::class, qualifier, parameter)
    }
}
