package unnamed

import kotlin.jvm.functions.Function0

/**
 * Returns fresh arguments built from the values captured at construction on every call.
 */
class ArrayCopyProvider(val values: Array<Any?>) : Function0<Any> {
	override
	fun invoke(): Any {
		// the spread passes a copy of the captured values
		val result: Any = ArgumentsFactory.argumentsOf(*values)
		return result
	}
}
