/*
 * Fold step that adds each context element to the accumulator, replacing any ContextElement with
 * the result of its copyForChild.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

object ContextMergeFunction : Function2<CoroutineContext, CoroutineContext.Element, CoroutineContext> {

    override fun invoke(context: CoroutineContext, element: CoroutineContext.Element): CoroutineContext {
        return if (element !is ContextElement) {
            context.plus(element)
        } else context.plus(element.copyForChild())
    }
}
