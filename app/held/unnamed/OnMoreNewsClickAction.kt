package unnamed

internal class OnMoreNewsClickAction(
    callbacks: NewsSectionCallbacks
) : FunctionReferenceBase(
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
