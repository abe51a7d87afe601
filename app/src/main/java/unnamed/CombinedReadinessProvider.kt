/*
 * Wraps a Koin lookup of CombinedReadiness in a zero-argument function, which MainApplication
 * passes to lazy so the lookup runs once, on first read, instead of at construction.
 */
@file:OptIn(KoinInternalApi::class)

package unnamed

import android.content.ComponentCallbacks
import kotlin.jvm.internal.Lambda
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class CombinedReadinessProvider(val callbacks: ComponentCallbacks) : Lambda<CombinedReadiness>(0), () -> CombinedReadiness {
    /**
     * Resolves CombinedReadiness from the scope of callbacks without qualifier or parameters.
     */
    override fun invoke(): CombinedReadiness {
        // Null picks the definition registered without a qualifier.
        val qualifier: Qualifier? = null
        val parameter: (() -> ParametersHolder)? = null
        return callbacks.getKoinScope().get(CombinedReadiness::class, qualifier, parameter)
    }
}
