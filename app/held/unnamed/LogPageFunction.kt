/*
 * A no-argument function bound to a MyFeedViewModel; calling it calls logPage on that view model's
 * tabsSource with three nulls.
 */
package unnamed

class LogPageFunction(myFeedViewModel: MyFeedViewModel) : FunctionReference(0, myFeedViewModel, MyFeedViewModel::class.java, "logPage", "logPage()V", 0), () -> Unit {
    override fun invoke() {
        (this.receiver as MyFeedViewModel).tabsSource.logPage(null, null, null)
    }
}
