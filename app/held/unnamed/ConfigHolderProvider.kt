package unnamed

import android.content.ComponentCallbacks

class ConfigHolderProvider(val callbacks: ComponentCallbacks) : LambdaImpl(0), () -> ConfigHolder {
    /**
     * Resolves ConfigHolder from the scope of callbacks without qualifier or parameters.
     */
    override fun invoke(): ConfigHolder {
        val qualifier: Qualifier? = null
        val parameter: (() -> VmParameters)? = null
        return SpacerBox.getScope(callbacks).get(qualifier, ConfigHolder::class, parameter)
    }
}
