/*
 * Wraps a NewsSectionCallbacks instance as a zero-argument function, so invoking it calls
 * moreNewsClickHandler on that instance.
 */
package unnamed

import kotlin.jvm.internal.FunctionReferenceImpl
internal class OnMoreNewsClickAction(
    callbacks: NewsSectionCallbacks
) : FunctionReferenceImpl(
    0,
    callbacks,
    NewsSectionCallbacks::class.java,
    "onMoreNewsClick",
    "onMoreNewsClick()V",
    0
), Function0<Unit> {
    /**
     * Delegates to moreNewsClickHandler on the bound callbacks receiver.
     */
    override fun invoke() { (receiver as NewsSectionCallbacks).moreNewsClickHandler() }
}
