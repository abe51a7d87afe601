package unnamed

import android.content.ComponentCallbacks

class DebugSettingsProvider(val callbacks: ComponentCallbacks) : LambdaImpl(0), () -> DebugSettings {
    /**
     * Resolves DebugSettings from the scope of callbacks without qualifier or parameters.
     */
    override fun invoke(): DebugSettings {
        val qualifier: Qualifier? = null
        val parameter: (() -> VmParameters)? = null
        return SpacerBox.getScope(callbacks).get(qualifier, DebugSettings::class, parameter)
    }
}
