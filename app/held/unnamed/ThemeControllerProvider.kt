package unnamed

import android.content.ComponentCallbacks

class ThemeControllerProvider(val callbacks: ComponentCallbacks) : LambdaImpl(0), () -> ThemeController {
    /**
     * Resolves ThemeController from the scope of callbacks without qualifier or parameters.
     */
    override fun invoke(): ThemeController {
        val qualifier: Qualifier? = null
        val parameter: (() -> VmParameters)? = null
        return SpacerBox.getScope(callbacks).get(qualifier, ThemeController::class, parameter)
    }
}
