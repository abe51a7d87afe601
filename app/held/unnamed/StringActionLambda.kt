/*
 * Callback taking a string that reads the adapter of its AdsFragment.
 */
package unnamed

class StringActionLambda(val state: AdsFragment) : Function1<String, Unit> {
  override fun invoke(it: String) {
    val adapter = state.adapter
  }
}
