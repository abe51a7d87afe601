/*
 * Shared stateless mapper that ignores the Filter and returns the controller's result string.
 */
package unnamed

class ResultUnwrapper private constructor() : (Filter, BottomSheetController) -> String {
	override fun invoke(p1: Filter, p2: BottomSheetController): String = p2.result()

	companion object {
		val mapper = ResultUnwrapper()
	}
}
