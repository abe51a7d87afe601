package unnamed

import android.content.ComponentCallbacks

class StartupInitializerProvider(val callbacks: ComponentCallbacks) : LambdaImpl(0), () -> StartupInitializer {
    /**
     * Resolves StartupInitializer from the scope of callbacks without qualifier or parameters.
     */
    override fun invoke(): StartupInitializer {
        val qualifier: Qualifier? = null
        val parameter: (() -> VmParameters)? = null
        return SpacerBox.getScope(callbacks).get(qualifier, StartupInitializer::class, parameter)
    }
}
