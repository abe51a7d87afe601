package unnamed

/**
 * Function that ignores its argument and always returns Unit.
 */
object ConstantUnitFunction : Function1<Any, Unit> {
	override fun invoke(value: Any): Unit = Unit
}
