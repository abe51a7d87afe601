/*
 * Wraps a layout node with its semantic attributes so they can be measured, walked and merged.
 * Children come from getChildrenFiltered, which walks the layout tree through collectMergingNodes
 * and may add virtual children built by createChild; merging nodes instead gather descendants via
 * collectMergedChildren. getMergedConfig copies the node's attributes and folds in those of
 * non-merging descendants. Virtual nodes have no layout of their own and take bounds from their
 * merging parent's coordinator.
 */
package unnamed

import androidx.compose.ui.Modifier

class SemanticsNode(
    val modifierNode: Modifier.Node,
    val mergingSemantics: Boolean,
    val layoutNode: NodeFactory,
    val config: NodeAttributes
) {
    /**
     * Set only by createChild here; a virtual node returns no children and borrows its merging
     * parent's coordinator.
     */
    var isVirtual: Boolean = false
    var parent: SemanticsNode? = null
    /**
     * Used as an id base: createChild adds 1000000000, so depth 5 gives a child id of 1000000005.
     */
    val depth = layoutNode.semanticsId

    /**
     * Gives the zero rect when there is no coordinator or its tail is detached.
     */
    fun getBoundsInRoot(): Rect2 {
        var coordinator = getNodeCoordinator()
        if (coordinator != null) {
            if (!coordinator.tail().isAttached) coordinator = null
            if (coordinator != null) return LayoutBoundsUtil.boundsOf(coordinator)
        }
        return Rect2.zero
    }

    /**
     * Virtual nodes resolve through getMergingParent and yield null when there is none; other
     * nodes prefer the modifier found for layoutNode and fall back to their own modifierNode.
     */
    fun getNodeCoordinator(): IntrinsicMeasureScope? {
        if (isVirtual) {
            val mergingParent = getMergingParent()
            return mergingParent?.getNodeCoordinator()
        } else {
            val parentModifier = SemanticsNodeUtils.findParentModifier(layoutNode)
            val modifier = if (parentModifier == null) {
                modifierNode
            } else {
                parentModifier
            }
            // 8 is the node kind that carries semantics
            return DelegatableNodeUtils.requireCoordinator(modifier, 8)
        }
    }

    /**
     * Uses the same detachment checks as getBoundsInRoot, but measures from the root coordinator
     * via localBoundingBoxOf; a null box also gives the zero rect.
     */
    fun getBoundsInWindow(): Rect2 {
        var coordinator = getNodeCoordinator()
        if (coordinator != null) {
            if (!coordinator.tail().isAttached)
                coordinator = null
            if (coordinator != null) {
                val bounds = LayoutBoundsUtil.findRoot(coordinator).localBoundingBoxOf(coordinator, true)
                if (bounds != null) {
                    return bounds
                }
            }
        }
        return Rect2.zero
    }

    /**
     * Hidden nodes give an empty list unless isForComparison, which defaults to true for
     * non-merging nodes. includeTransparent and includeHidden are passed as getChildrenFiltered's
     * includeReplacedSemantics and includeFakeNodes.
     */
    fun getChildrenOrEmpty(
        isForComparison: Boolean = !mergingSemantics,
        includeTransparent: Boolean = false,
        includeHidden: Boolean = false
    ): List<SemanticsNode> {
        if (isForComparison || !this.config.isHidden) {
            if (isMergingSemanticsOfDescendants()) {
                return collectChildren(this)
            } else {
                return getChildrenFiltered(includeTransparent, includeHidden)
            }
        } else {
            return EmptyList.list
        }
    }

    fun isMergingSemanticsOfDescendants(): Boolean {
        return this.mergingSemantics && this.config.isMergingDescendants
    }

    /**
     * The copy keeps this node's own config unchanged by the merge; non-merging nodes return the
     * config itself.
     */
    fun getMergedConfig(): NodeAttributes {
        if (isMergingSemanticsOfDescendants()) {
            val mergedConfig = this.config.copy()
            mergeConfigInto(mergedConfig)
            return mergedConfig
        }
        return this.config
    }

    /**
     * Hidden nodes contribute nothing. Merging children are skipped with their whole subtree;
     * every other child adds its own entries first and then, by recursion, those of its
     * descendants.
     */
    fun mergeConfigInto(destinationConfig: NodeAttributes) {
        if (!this.config.isHidden) {
            for (child in getChildrenFiltered(false, false)) {
                if (!child.isMergingSemanticsOfDescendants()) {
                    for (entry in child.config.entries.entries) {
                        @Suppress("UNCHECKED_CAST")
                        val key = entry.key as SemanticsKey<Any?>
                        val value = entry.value

                        val map = destinationConfig.entries
                        val obj = map.get(key)
                        // mergePolicy gets the value already in the destination (or null) and the
                        // child's value; a null result leaves the destination unchanged.
                        val obj2 = key.mergePolicy(obj, value)
                        if (obj2 != null) {
                            map.put(key, obj2)
                        }
                    }

                    child.mergeConfigInto(destinationConfig)
                }
            }
        }
    }

    fun getChildrenFiltered(
        includeReplacedSemantics: Boolean,
        includeFakeNodes: Boolean
    ): List<SemanticsNode> {
        if (this.isVirtual) {
            return EmptyList.list
        }
        val collectedChildren = ArrayList<SemanticsNode>()
        collectMergingNodes(this.layoutNode, collectedChildren, includeFakeNodes)

        if (includeReplacedSemantics) {
            val setTextKey = SemanticsKeys.SET_TEXT_KEY
            val myNode = this.config
            val setTextAction = AttributeLookup.getAttribute(myNode, setTextKey)
            // The set-text child is appended after the real children, and only for a merging node
            // that already has at least one.
            if (setTextAction != null && myNode.isMergingDescendants && !collectedChildren.isEmpty()) {
                collectedChildren.add(
                    this.createChild(
                        setTextAction,
                        ApplyButtonTypeAction(setTextAction)
                    )
                )
            }
            val textKey = SemanticsKeys.TEXT_LIST
            // The text child needs the TEXT_LIST key, at least one collected child and a merging
            // node.
            if (!myNode.entries.containsKey(textKey) || collectedChildren.isEmpty()) return collectedChildren
            if (!myNode.isMergingDescendants) return collectedChildren
            val textList = AttributeLookup.getAttribute(myNode, textKey)
            // Only the first string is used, and its child is inserted at index 0, ahead of every
            // other child; an empty list adds nothing.
            val textString = textList?.firstOrNull()
            if (textString != null) {
                collectedChildren.add(
                    0,
                    this.createChild(null, ApplyStringAction(textString))
                )
            }
        }
        return collectedChildren
    }

    /**
     * The new node starts not merging and not hidden before writer fills it. It is built with
     * mergingSemantics false and marked virtual with this node as parent, so its coordinator and
     * merging parent resolve through here.
     */
    fun createChild(
        actionType: ButtonType?,
        writer: (PropertyBuilder) -> Unit
    ): SemanticsNode {
        val node = NodeAttributes()
        node.isMergingDescendants = false
        node.isHidden = false
        writer(node)
        val id = if (actionType != null) this.depth + 1000000000 else SemanticsNodeUtils.nextId(this)

        val children = SemanticsNode(
            SemanticsModifierElement(writer),
            false,
            NodeFactory(true, id),
            node
        )
        children.isVirtual = true
        children.parent = this
        return children
    }

    /**
     * Walks layout children depth-first, in order. An attached child that is not deactivated (or
     * any attached child when forceIncludeHidden) becomes a SemanticsNode if its node set has kind
     * 8, and its subtree is not searched further; otherwise the walk continues through it.
     */
    fun collectMergingNodes(
        layoutNode: NodeFactory,
        list: ArrayList<SemanticsNode>,
        forceIncludeHidden: Boolean
    ) {
        val nodes = layoutNode.childrenVector()
        val pos = 0
        val size = nodes.size
        if (size > 0) {
            val content = nodes.content
            var i = pos
            while (true) {
                val child = content[i]
                if (child.isAttached() && (forceIncludeHidden || !child.isDeactivated)) {
                    if (child.nodes.has(8)) {
                        list.add(SemanticsNodeUtils.toSemanticsNode(child, this.mergingSemantics))
                    } else {
                        this.collectMergingNodes(child, list, forceIncludeHidden)
                    }
                }
                if (++i >= size) {
                    break
                }
            }
        }
    }

    /**
     * Merging children are added whole; non-merging ones are replaced by their own merged
     * children, and hidden non-merging ones are dropped with their subtree.
     */
    fun collectMergedChildren(list: MutableList<SemanticsNode>) {
        val tmpChildren = this.getChildrenFiltered(false, false)
        for (lastIndex in tmpChildren.indices) {
            val child = tmpChildren[lastIndex]
            if (child.isMergingSemanticsOfDescendants()) {
                list.add(child)
            } else {
                if (!child.config.isHidden) {
                    child.collectMergedChildren(list)
                }
            }
        }
    }

    /**
     * Passing isForComparison false makes a hidden node return nothing.
     */
    fun getMergedChildren(): List<SemanticsNode> {
        return this.getChildrenOrEmpty(false, true, false)
    }

    /**
     * A set parent wins. Otherwise a merging node first looks for a node matching
     * MergingPredicate, and every node falls back to SemanticsNodePredicate.
     */
    inline fun getMergingParent(): SemanticsNode? {
        val prev = this.parent
        if (prev != null) {
            return prev
        }
        var findParent: NodeFactory? = null
        if (this.mergingSemantics) {
            findParent = SemanticsNodeUtils.findPredicateNode(
                this.layoutNode,
                SemanticsNode.MergingPredicate
            )
        }
        if (findParent == null) {
            findParent = SemanticsNodeUtils.findPredicateNode(
                this.layoutNode,
                SemanticsNode.SemanticsNodePredicate
            )
        }
        return if (findParent == null) {
            null
        } else SemanticsNodeUtils.toSemanticsNode(findParent, this.mergingSemantics)
    }

    companion object {
        fun collectChildren(semanticsNode: SemanticsNode): List<SemanticsNode> {
            val tmpMergedChild = ArrayList<SemanticsNode>()
            semanticsNode.collectMergedChildren(tmpMergedChild)
            return tmpMergedChild
        }
    }

    /**
     * Checks the same kind value 8 that getNodeCoordinator and collectMergingNodes use.
     */
    object SemanticsNodePredicate : (NodeFactory) -> Boolean {
        override fun invoke(node: NodeFactory): Boolean {
            return node.nodes.has(8)
        }
    }

    /**
     * A node without attributes never matches.
     */
    object MergingPredicate : (NodeFactory) -> Boolean {
        override fun invoke(node: NodeFactory): Boolean {
            val semanticsConfiguration = node.attributes()
            return semanticsConfiguration != null && semanticsConfiguration.isMergingDescendants
        }
    }

    /**
     * Replays the stored writer into whatever builder it is given, so the virtual node's modifier
     * writes the same attributes as its config.
     */
    class SemanticsModifierElement(val w: (PropertyBuilder) -> Unit): Modifier.Node(), SemanticsModifier {
       override fun onApplySemantics(builder: NodeAttributes) {
           w(builder)
       }
   }
}
