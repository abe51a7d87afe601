/*
 * Wraps a Koin lookup of DebugSettings in a zero-argument function; through MainApplication's lazy
 * it first runs on the process's first resume, not during onCreate.
 */
@file:OptIn(KoinInternalApi::class)

package unnamed

import android.content.ComponentCallbacks
import kotlin.jvm.internal.Lambda
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class DebugSettingsProvider(val callbacks: ComponentCallbacks) : Lambda<DebugSettings>(0), () -> DebugSettings {
    /**
     * Resolves DebugSettings from the scope of callbacks without qualifier or parameters.
     */
    override fun invoke(): DebugSettings {
        // A null qualifier matches only the unnamed definition of DebugSettings.
        val qualifier: Qualifier? = null
        val parameter: (() -> ParametersHolder)? = null
        return callbacks.getKoinScope().get(DebugSettings::class, qualifier, parameter)
    }
}
