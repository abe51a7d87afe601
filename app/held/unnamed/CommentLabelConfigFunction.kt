/*
 * Wraps a bound reference to OverlayContent.getCommentLabelConfigForCommentLabels as a
 * one-argument function, so calling it with a CommentLabels forwards to that method on the
 * OverlayContent instance passed to the constructor.
 */
package unnamed

import kotlin.jvm.internal.FunctionReferenceImpl
import landaZo.core.domain.model.CommentLabelConfig
import landaZo.core.domain.model.CommentLabels

class CommentLabelConfigFunction(p: OverlayContent) :
    FunctionReferenceImpl(1, p, OverlayContent::class.java, "getCommentLabelConfigForCommentLabels", "getCommentLabelConfigForCommentLabels(LspotIm/core/domain/model/CommentLabels;)LspotIm/core/domain/model/CommentLabelConfig;", 0), Function1<CommentLabels, CommentLabelConfig?> {
    override fun invoke(p1: CommentLabels): CommentLabelConfig? {
        return (receiver as OverlayContent).getCommentLabelConfigForCommentLabels(p1)
    }
}
