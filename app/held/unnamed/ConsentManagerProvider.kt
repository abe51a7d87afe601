package unnamed

import android.content.ComponentCallbacks

class ConsentManagerProvider(val callbacks: ComponentCallbacks) : LambdaImpl(0), () -> ConsentManager {
    /**
     * Resolves ConsentManager from the scope of callbacks without qualifier or parameters.
     */
    override fun invoke(): ConsentManager {
        val qualifier: Qualifier? = null
        val parameter: (() -> VmParameters)? = null
        return SpacerBox.getScope(callbacks).get(qualifier, ConsentManager::class, parameter)
    }
}
