/*
 * Builds a log message that embeds the parameters' string form only when invoked.
 */
package unnamed

import kotlin.jvm.functions.Function0

class ParametersMessageLambda constructor(private val parameters: yxb?) : Function0<String> {
	override fun invoke(): String = "| >> parameters " + this.parameters + " "
}
