package unnamed

import kotlin.jvm.functions.Function2
import kotlin.reflect.KFunction2

/**
 * Bridge for a callable reference bound to its receiver.
 */
internal class ReportCommentDialogFunction(receiver: CommentingScreenState) : Function2<String, String, Unit> {
    /**
     * Bound reference, so every call targets the receiver given at construction.
     */
    private val func: KFunction2<String, String, Unit> = receiver::showReportCommentDialog

    /**
     * Forwards both strings unchanged and in the same order.
     */
    override fun invoke(p1: String, p2: String) = func.invoke(p1, p2)
}
