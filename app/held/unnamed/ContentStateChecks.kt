/*
 * Answers questions about semantics nodes: whether config keys are present, whether layout is
 * skipped as judged against the nearest matching ancestor, and whether the direction is
 * right-to-left.
 */
package unnamed

import androidx.compose.ui.unit.LayoutDirection

object ContentStateChecks {
    /**
     * Returns true when the config has no NotInitialized key.
     */
    fun isNotInitialized(node: SemanticsNode): Boolean =
        !node.config.values.containsKey(LayoutKeys.NotInitialized)

    fun isSkippedLayout(node: SemanticsNode): Boolean {
        val config = node.unmergedConfig
        // A node that has Text and is not flagged SkipLayout returns true at once; otherwise the
        // nearest StatsMapperFunction ancestor decides, and having no such ancestor returns false.
        if (!config.values.containsKey(LayoutKeys.Text) || Duration.getOrNull(config, LayoutKeys.SkipLayout) == true) {
            val ancestor = findAncestor(node.layoutNode, StatsMapperFunction.instance) ?: return false
            val ancestorConfig = ancestor.collapsedSemantics
            return ancestorConfig == null || Duration.getOrNull(ancestorConfig, LayoutKeys.SkipLayout) != true
        }
        return true
    }

    /**
     * The search begins at the parent, so s itself is never tested.
     */
    fun findAncestor(s: NodeFactory, function: (NodeFactory) -> Boolean): NodeFactory? {
        var p: NodeFactory? = s.parent
        while (p != null) {
            if (function(p)) {
                return p
            }
            p = p.parent
        }
        return null
    }

    fun isRtl(node: SemanticsNode): Boolean = node.layoutNode.layoutDirection == LayoutDirection.Rtl
}
