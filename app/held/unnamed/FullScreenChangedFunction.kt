/*
 * Function-reference wrapper for ArticleFragmentHost.fullScreenChanged: calling it with a flag
 * sets fullScreenState to that flag and chromeVisibleState to its opposite.
 */
package unnamed

class FullScreenChangedFunction(receiver: ArticleFragmentHost) :
    FunctionReferenceImpl(1, receiver, ArticleFragmentHost::class.java, "fullScreenChanged", "fullScreenChanged(Z)V", 0),
    Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
        val fullScreen = this.receiver as ArticleFragmentHost
        fullScreen.fullScreenState.setValue(p1)
        fullScreen.chromeVisibleState.setValue(!p1)
    }
}
