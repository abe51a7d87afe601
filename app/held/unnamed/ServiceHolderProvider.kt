package unnamed

import android.content.ComponentCallbacks

class ServiceHolderProvider(val callbacks: ComponentCallbacks) : LambdaImpl(0), () -> ServiceHolder {
    /**
     * Resolves ServiceHolder from the scope of callbacks without qualifier or parameters.
     */
    override fun invoke(): ServiceHolder {
        val qualifier: Qualifier? = null
        val parameter: (() -> VmParameters)? = null
        return SpacerBox.getScope(callbacks).get(qualifier, ServiceHolder::class, parameter)
    }
}
