package unnamed

import android.content.ComponentCallbacks

class CombinedReadinessProvider(val callbacks: ComponentCallbacks) : LambdaImpl(0), () -> CombinedReadiness {
    /**
     * Resolves CombinedReadiness from the scope of callbacks without qualifier or parameters.
     */
    override fun invoke(): CombinedReadiness {
        val qualifier: Qualifier? = null
        val parameter: (() -> VmParameters)? = null
        return SpacerBox.getScope(callbacks).get(qualifier, CombinedReadiness::class, parameter)
    }
}
