/*
 * Exposes FloatTransform.scrollBy as a one-argument function: invoke turns a numeric delta into
 * Float and returns the bound receiver's scrollBy result.
 */
package unnamed

import kotlin.jvm.internal.FunctionReferenceImpl
class ScrollByFunction(scrollable: FloatTransform) : FunctionReferenceImpl(1, scrollable, FloatTransform::class.java, "scrollBy", "scrollBy(F)F", 0),
    Function1<Any, Any> {


    override fun invoke(delta: Any): Any {
        // Accepts any Number; a non-Number argument throws ClassCastException.
        val pixels = (delta as Number).toFloat()
        return (this.receiver as FloatTransform).scrollBy(pixels);
    }
}
