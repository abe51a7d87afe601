/*
 * Wraps a NewsClickListener as a no-argument function value whose invoke calls onMoreNewsClick on
 * the constructor's receiver.
 */
package unnamed

import kotlin.jvm.internal.FunctionReferenceImpl
/**
 * Function value bound to a NewsClickListener receiver.
 */
class MoreNewsClickAdapter :
    FunctionReferenceImpl,
    () -> Unit {

    /**
     * Arity 0 and descriptor "onMoreNewsClick()V" describe the bound no-argument, void call.
     */
    constructor(
        receiver: NewsClickListener
    ) : super(
        0,
        receiver,
        NewsClickListener::class.java,
        "onMoreNewsClick",
        "onMoreNewsClick()V",
        0
    )

    override fun invoke() {
        (receiver as NewsClickListener).onMoreNewsClick()
    }
}
