/*
 * On each call, registers a result contract under a key, saves the returned launcher in a shared
 * holder and returns a disposable built on that holder.
 */
package unnamed

class ResultInvoker(
	private val resultHolder: StateHolder6<Any>,
	private val owner: ResultRegistry,
	private val key: String,
	contract: ContractWrapper,
	private val scope: ValueProvider5<Function1<Any, Unit>>
) : Function1<ScreenArgs, LauncherDisposable> {
	@Suppress("UNCHECKED_CAST")
	private val block: ActivityResultContract<Any, Any> = contract as ActivityResultContract<Any, Any>

	override fun invoke(args: ScreenArgs): LauncherDisposable {
		// Results reach the callback held by scope through this adapter.
		val adapter = ValueCallbackAdapter(scope)
		val contract = block

		val launcher = owner.register(key, contract, adapter)

		// The returned disposable wraps this same holder, which now holds the launcher.
		resultHolder.state = launcher

		return LauncherDisposable(resultHolder)
	}
}
