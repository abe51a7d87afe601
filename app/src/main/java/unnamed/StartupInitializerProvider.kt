/*
 * Wraps a Koin lookup of AppInitializer3 in a zero-argument function, letting MainApplication put
 * off the lookup through lazy until onCreate calls initialize on the result.
 */
@file:OptIn(KoinInternalApi::class)

package unnamed

import android.content.ComponentCallbacks
import kotlin.jvm.internal.Lambda
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class StartupInitializerProvider(val callbacks: ComponentCallbacks) : Lambda<AppInitializer3>(0), () -> AppInitializer3 {
    /**
     * Resolves AppInitializer3 from the scope of callbacks without qualifier or parameters.
     */
    override fun invoke(): AppInitializer3 {
        // Null selects the unqualified AppInitializer3 definition, and the null parameter below
        // passes no injection parameters.
        val qualifier: Qualifier? = null
        val parameter: (() -> ParametersHolder)? = null
        return callbacks.getKoinScope().get(AppInitializer3::class, qualifier, parameter)
    }
}
