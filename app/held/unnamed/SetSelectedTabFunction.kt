/*
 * Sets the view model's tabs state to the tab passed in.
 */
package unnamed

class SetSelectedTabFunction(
    private val `receiver`: MyFeedViewModel,
) : (MyFeedTab) -> Unit {
  override fun invoke(p1: MyFeedTab) {
    this.receiver.mutableTabsState.value = p1;
  }
}
