/*
 * Acts as the inner coordinator of a layout-tree node. It measures through the node's measure
 * policy, draws placed children in z order, hit-tests them from front to back, and takes
 * intrinsics and alignment lines from the node. A LookaheadDelegate is created when the node has a
 * lookahead root, or later in onEvaluate. It repeats measurement and alignment queries for the
 * lookahead pass, using the lookahead pass delegates.
 */
package unnamed

public class ModifierLayoutNode(layoutNode: LayoutTreeNode) : LayoutCoordinator(layoutNode) {
  @JvmField
  public val delegateNode: TailNode = TailNode()

  @JvmField
  public var lookaheadDelegate: LookaheadDelegateBase? = null

  init {
    delegateNode.coordinator = this
    // With no lookahead root there is no delegate until onEvaluate creates one.
    lookaheadDelegate = if (layoutNode.lookaheadRoot != null) LookaheadDelegate() else null
  }

  public override fun getDelegateNode(): androidx.compose.ui.e.c = this.delegateNode

  public override fun getLookaheadDelegate(): LookaheadDelegateBase? = lookaheadDelegate

  public override fun performMeasure(constraints: Long): MeasuredNode {
    var measureConstraints = constraints
    // When forced, the lookahead constraints replace the given ones, so a delegate must exist here
    // or the !! throws.
    if (forceLookaheadConstraints) {
      val delegate = getLookaheadDelegate()
      measureConstraints = delegate!!.lookaheadConstraints()
    }
    applyConstraints(measureConstraints)
    val node = layoutNode
    val children = node.childrenVector()
    val size = children.size
    if (size > 0) {
      val content = children.content
      var index = 0
      // Every child is reset to NotUsed before the policy runs, so a child the policy does not
      // measure keeps that state.
      do {
        (content[index] as LayoutTreeNode).layoutDelegate.measurePassDelegate.measuredByParent = LayoutTreeNode.UsageByParent.NotUsed
      } while (++index < size)
    }
    // The policy measures against this coordinator, and the result sets its size before onMeasured
    // runs.
    updateMeasureResult(node.measurePolicy.measure(this, node.childMeasurables(), measureConstraints))
    onMeasured()
    return this
  }

  public override fun performDraw(canvas: Canvas, graphicsLayer: DrawLayer?) {
    val node = layoutNode
    val owner = LayoutTreeNodes.requireOwner(node)
    val children = node.zSortedChildren()
    val size = children.size
    if (size > 0) {
      val content = children.content
      var index = 0
      do {
        val child = content[index] as LayoutTreeNode
        // Unplaced children are neither drawn nor hit-tested.
        if (child.isPlaced()) {
          child.draw(canvas, graphicsLayer)
        }
      } while (++index < size)
    }
    // The outline uses the shared companion paint and is drawn after the children, so it sits on
    // top.
    if (owner.showLayoutBounds) {
      drawBorder(canvas, layoutBoundsPaint)
    }
  }

  public override fun hitTest(
    hitTestSource: LayoutCoordinator.HitTestSource,
    pointerPosition: Long,
    hitTestResult: Hit,
    isTouchEvent: Boolean,
    isInLayer: Boolean,
  ) {
    val node = layoutNode
    var inLayer = isInLayer
    var hitChildren = false
    if (hitTestSource.shouldHitTestChildren(node)) {
      val layer = this.layer
      // Children are tested when the pointer is finite and there is no layer, no clipping, or the
      // layer contains the pointer.
      if (OffsetChecks.isFinite(pointerPosition) && (layer == null || !clipsToBounds || layer.contains(pointerPosition))) {
        hitChildren = true
      } else if (isTouchEvent) {
        // Touches outside the bounds still count inside the minimum touch target.
        val distance = distanceInMinimumTouchTarget(pointerPosition, minimumTouchTargetSize())
        if (!distance.isInfinite() && !distance.isNaN()) {
          inLayer = false
          hitChildren = true
        }
      }
    }
    if (hitChildren) {
      val outerDepth = hitTestResult.hitDepth
      val children = node.zSortedChildren()
      val size = children.size
      if (size > 0) {
        val content = children.content
        // Iteration runs from the last z-sorted child backward, so the topmost child is tested
        // first.
        var index = size - 1
        do {
          val child = content[index] as LayoutTreeNode
          if (child.isPlaced()) {
            hitTestSource.childHitTest(child, pointerPosition, hitTestResult, isTouchEvent, inLayer)
            val bestDistance = hitTestResult.bestHitDistance()
            // A negative in-layer distance marks a direct hit. Testing then stops unless the
            // result shares with siblings. In that case hitDepth moves to the last hit, so later
            // siblings add hits at the same depth.
            if (HitDistance.distance(bestDistance) < 0.0f && HitDistance.isInLayer(bestDistance)) {
              if (!hitTestResult.sharesWithSiblings) {
                break
              }
              hitTestResult.hitDepth = hitTestResult.hitCount - 1
            }
          }
        } while (--index >= 0)
      }
      // The depth is restored so that hits recorded by siblings do not change the caller's depth.
      hitTestResult.hitDepth = outerDepth
    }
  }

  /**
   * The intrinsics here and below are taken from the node's policy with no local caching.
   */
  public override fun intrinsicWidth(height: Int): Int = layoutNode.intrinsicsPolicy().intrinsicWidth(height)

  public override fun intrinsicHeight(width: Int): Int = layoutNode.intrinsicsPolicy().intrinsicHeight(width)

  public override fun minIntrinsicWidth(height: Int): Int = layoutNode.intrinsicsPolicy().minIntrinsicWidth(height)

  public override fun minIntrinsicHeight(width: Int): Int = layoutNode.intrinsicsPolicy().minIntrinsicHeight(width)

  /**
   * The lookahead delegate answers when present. Otherwise the query marks the alignment lines as
   * used by the parent's measure or layout, and while measuring with dirty lines it schedules a
   * new measure and layout. It then lays out the children to compute the lines.
   */
  public override fun get(alignmentLine: AlignmentLine): Int {
    val delegate = this.lookaheadDelegate
    val result: Int
    if (delegate != null) {
      result = delegate.get(alignmentLine)
    } else {
      val layoutDelegate = layoutNode.layoutDelegate
      val measurePass = layoutDelegate.measurePassDelegate
      val querying = measurePass.duringAlignmentLinesQuery
      val alignmentLines = measurePass.alignmentLines
      if (!querying) {
        if (layoutDelegate.layoutState == LayoutTreeNode.LayoutState.Measuring) {
          alignmentLines.usedDuringParentMeasurement = true
          if (alignmentLines.dirty) {
            layoutDelegate.measurePending = true
            layoutDelegate.layoutPending = true
          }
        } else {
          alignmentLines.usedDuringParentLayout = true
        }
      }
      // The flag is set only around layoutChildren, so placement done for alignment is told apart
      // from real placement.
      measurePass.innerCoordinator().isPlacingForAlignment = true
      measurePass.layoutChildren()
      measurePass.innerCoordinator().isPlacingForAlignment = false
      // A line the children did not provide reads as Int.MIN_VALUE.
      result = alignmentLines.lastCalculation[alignmentLine] as Int? ?: Int.MIN_VALUE
    }
    return result
  }

  /**
   * Creates the delegate lazily, once, and keeps any existing one.
   */
  public override fun onEvaluate() {
    if (lookaheadDelegate == null) {
      lookaheadDelegate = LookaheadDelegate()
    }
  }

  public override fun performLayout(position: Long, zIndex: Float, layer: DrawLayer) {
    super.performLayout(position, zIndex, layer)
    // Placement callbacks run only when the placement is not shallow. This overload takes a layer,
    // and the one below takes a layer block, but they otherwise match.
    if (!isShallowPlacing) {
      onPlaced()
      layoutNode.layoutDelegate.measurePassDelegate.onNodePlaced()
    }
  }

  public override fun performLayout(position: Long, zIndex: Float, layerBlock: ((LayerScope) -> Unit)?) {
    super.performLayout(position, zIndex, layerBlock)
    if (!isShallowPlacing) {
      onPlaced()
      layoutNode.layoutDelegate.measurePassDelegate.onNodePlaced()
    }
  }

  public inner class LookaheadDelegate : LookaheadDelegateBase(this@ModifierLayoutNode) {
    public override fun placeChildren() {
      // Requires a lookahead pass delegate, which the !! enforces.
      val lookaheadPass = coordinator.layoutNode.layoutDelegate.lookaheadPassDelegate
      lookaheadPass!!.onNodePlaced()
    }

    public override fun performMeasure(constraints: Long): MeasuredNode {
      applyConstraints(constraints)
      val coordinator = this.coordinator
      val children = coordinator.layoutNode.childrenVector()
      val size = children.size
      if (size > 0) {
        val content = children.content
        var index = 0
        do {
          val lookaheadPass = (content[index] as LayoutTreeNode).layoutDelegate.lookaheadPassDelegate
          // As in the main pass, each child's lookahead usage is reset to NotUsed before the
          // policy measures them.
          lookaheadPass!!.measuredByParent = LayoutTreeNode.UsageByParent.NotUsed
        } while (++index < size)
      }
      val node = coordinator.layoutNode
      // Measures the children's lookahead measurables with the same policy and stores the result
      // through the base class helper.
      LookaheadDelegateBase.applyMeasureResult(this, node.measurePolicy.measure(this, node.childLookaheadMeasurables(), constraints))
      return this
    }

    public override fun get(alignmentLine: AlignmentLine): Int {
      val layoutDelegate = coordinator.layoutNode.layoutDelegate
      val lookaheadPass = layoutDelegate.lookaheadPassDelegate!!
      val querying = lookaheadPass.duringAlignmentLinesQuery
      val alignmentLines = lookaheadPass.alignmentLines
      if (!querying) {
        // Mirrors the main alignment query but uses the lookahead state and the lookahead pending
        // flags.
        if (layoutDelegate.layoutState == LayoutTreeNode.LayoutState.LookaheadMeasuring) {
          alignmentLines.usedDuringParentMeasurement = true
          if (alignmentLines.dirty) {
            layoutDelegate.lookaheadMeasurePending = true
            layoutDelegate.lookaheadLayoutPending = true
          }
        } else {
          alignmentLines.usedDuringParentLayout = true
        }
      }
      lookaheadPass.innerCoordinator().lookaheadDelegate?.isPlacingForAlignment = true
      lookaheadPass.layoutChildren()
      lookaheadPass.innerCoordinator().lookaheadDelegate?.isPlacingForAlignment = false
      val value = alignmentLines.lastCalculation[alignmentLine] as Int? ?: Int.MIN_VALUE
      // Unlike the main pass, the lookahead value is also cached, including the Int.MIN_VALUE
      // fallback.
      cachedAlignmentLines[alignmentLine] = value
      return value
    }

    /**
     * The lookahead intrinsics come from the policy's lookahead variants, not the main ones.
     */
    public override fun intrinsicHeight(width: Int): Int = coordinator.layoutNode.intrinsicsPolicy().lookaheadIntrinsicHeight(width)

    public override fun intrinsicWidth(height: Int): Int = coordinator.layoutNode.intrinsicsPolicy().lookaheadIntrinsicWidth(height)

    public override fun minIntrinsicHeight(width: Int): Int = coordinator.layoutNode.intrinsicsPolicy().lookaheadMinIntrinsicHeight(width)

    public override fun minIntrinsicWidth(height: Int): Int = coordinator.layoutNode.intrinsicsPolicy().lookaheadMinIntrinsicWidth(height)
  }

  public companion object {
    // Outline drawn around the layout bounds when the owner shows them.
    @JvmField
    public val layoutBoundsPaint: DrawPaint = Paints.create().apply {
      // The paint's color is set, then a 1-pixel stroke width and a style.
      setColor(Colors.boundsColor)
      setStrokeWidth(1.0f)
      setStyle(1)
    }
  }
}
