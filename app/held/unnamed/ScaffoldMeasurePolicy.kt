/*
 * Lays out a scaffold in one subcompose measure pass. The top bar, snackbar, fab, bottom bar and
 * main content are each subcomposed into their own slot and measured, then handed to
 * ScaffoldPlacement together with the derived offsets. Slot order matters: the fab's measured size
 * feeds the bottom bar's content, and the bar results feed both the main content and the snackbar
 * and fab offsets.
 */
package unnamed

class ScaffoldMeasurePolicy(
    val topBarContent: (ComposerApi, Int) -> Unit,
    val snackbarContent: (ComposerApi, Int) -> Unit,
    val fabContent: (ComposerApi, Int) -> Unit,
    val fabPosition: Int,
    val fabIntegrated: Boolean,
    val contentPadding: Modifier2,
    val bottomBarContent: (ComposerApi, Int) -> Unit,
    val mainContent: TriFunction<Padding, ComposerApi, Int, Unit>,
) : LambdaBase(2), Function2<SubcomposeLayoutScope, Constraints2, LayoutResult> {
    override fun invoke(scope: SubcomposeLayoutScope, constraints: Constraints2): LayoutResult {
        val constraintsValue = constraints.value
        val maxWidth = Constraints2.getMaxWidth(constraintsValue)
        val maxHeight = Constraints2.getMaxHeight(constraintsValue)
        // The top and bottom bars are measured with these constraints directly. The snackbar and
        // fab use an inset-reduced offset of them, and the main content uses a copy with its own
        // height.
        val looseConstraints = Constraints2.copy(constraintsValue, 0, 0, 0, 0, 10)
        val topBarMeasurables = scope.subcompose(ScaffoldSlot.TopBar, topBarContent)
        val topBarPlaceables = ArrayList<MeasuredPlaceable>(topBarMeasurables.size)
        var size = topBarMeasurables.size
        var i = 0
        while (i < size) {
            topBarPlaceables.add(topBarMeasurables[i].measure(looseConstraints))
            i++
        }
        // The top bar height is the height of its tallest child, or 0 when the slot is empty.
        val tallestTopBar = topBarPlaceables.maxByOrNull { it.height }
        val topBarHeight = tallestTopBar?.height ?: 0
        val snackbarMeasurables = scope.subcompose(ScaffoldSlot.Snackbar, snackbarContent)
        val snackbarPlaceables = ArrayList<MeasuredPlaceable>(snackbarMeasurables.size)
        val insets = contentPadding
        var size1 = snackbarMeasurables.size
        var i1 = 0
        while (i1 < size1) {
            // The offset is minus the left and right insets horizontally and minus the bottom
            // inset vertically. Insets of 16, 16 and 24 give -32 and -24.
            val snackbarPlaceable = snackbarMeasurables[i1].measure(
                ConstraintsUtils.offset(
                    -insets.getLeft(scope, scope.layoutDirection) - insets.getRight(scope, scope.layoutDirection),
                    looseConstraints,
                    -insets.getBottom(scope)
                )
            )
            snackbarPlaceables.add(snackbarPlaceable)
            i1++
        }
        val tallestSnackbar = snackbarPlaceables.maxByOrNull { it.height }
        val snackbarHeight = tallestSnackbar?.height ?: 0
        val fabMeasurables = scope.subcompose(ScaffoldSlot.Fab, fabContent)
        val fabPlaceables = ArrayList<MeasuredPlaceable>(fabMeasurables.size)
        var size2 = fabMeasurables.size
        var i2 = 0
        while (i2 < size2) {
            // Fab children get the same inset-reduced constraints as the snackbar.
            val fabPlaceable = fabMeasurables[i2].measure(
                ConstraintsUtils.offset(
                    -insets.getLeft(scope, scope.layoutDirection) - insets.getRight(scope, scope.layoutDirection),
                    looseConstraints,
                    -insets.getBottom(scope)
                )
            )
            fabPlaceables.add(fabPlaceable)
            i2++
        }
        val fabInfo: FabLayoutInfo?
        if (!fabPlaceables.isEmpty()) {
            val fabWidth = fabPlaceables.maxOfOrNull { it.width } ?: 0
            val fabHeight = fabPlaceables.maxOfOrNull { it.height } ?: 0
            if (fabWidth != 0 && fabHeight != 0) {
                fabInfo = FabLayoutInfo(
                    if (FabPositionKind.matches(fabPosition, 0)) {
                        if (scope.layoutDirection == LayoutDir.Ltr) {
                            scope.roundToPx(ScaffoldDimens.fabSpacing())
                        } else {
                            maxWidth - scope.roundToPx(ScaffoldDimens.fabSpacing()) - fabWidth
                        }
                    } else if (!FabPositionKind.matches(fabPosition, 2)) {
                        (maxWidth - fabWidth) / 2
                    } else if (scope.layoutDirection != LayoutDir.Ltr) {
                        scope.roundToPx(ScaffoldDimens.fabSpacing())
                    } else {
                        maxWidth - scope.roundToPx(ScaffoldDimens.fabSpacing()) - fabWidth
                    },
                    fabHeight
                )
            } else {
                fabInfo = null
            }
        } else {
            fabInfo = null
        }
        // The bottom bar is subcomposed only after the fab is measured, because its content is
        // wrapped together with fabInfo.
        val bottomBar = BottomBarWithFab(fabInfo, bottomBarContent)
        val lambdaDefaults = LambdaDefaults.instance
        val bottomBarMeasurables = scope.subcompose(
            ScaffoldSlot.BottomBar,
            ComposableLambdaWrapper(424088350, bottomBar, true)
        )
        val bottomBarPlaceables = ArrayList<MeasuredPlaceable>(bottomBarMeasurables.size)
        var size3 = bottomBarMeasurables.size
        var i3 = 0
        while (i3 < size3) {
            val bottomBarPlaceable = bottomBarMeasurables[i3].measure(looseConstraints)
            bottomBarPlaceables.add(bottomBarPlaceable)
            i3++
        }
        val tallestBottomBar = bottomBarPlaceables.maxByOrNull { it.height }
        // Null only when the bottom bar slot has no children; a bar of height 0 gives 0, not null.
        val bottomBarHeight: Int? = tallestBottomBar?.height
        // With a bar of 80, a fab of 56 and spacing of 16, integrated gives 80 + 28 = 108 and
        // otherwise 80 + 56 + 16 = 152. With no bar and a bottom inset of 24, it is 16 + 56 + 24 =
        // 96.
        val fabOffsetFromBottom: Int? = if (fabInfo != null) {
            if (bottomBarHeight == null) {
                scope.roundToPx(ScaffoldDimens.fabSpacing()) + fabInfo.height() + insets.getBottom(scope)
            } else if (fabIntegrated) {
                bottomBarHeight + fabInfo.height() / 2
            } else {
                bottomBarHeight + fabInfo.height() + scope.roundToPx(ScaffoldDimens.fabSpacing())
            }
        } else {
            null
        }
        // The snackbar sits above the first known value among the fab offset, the bar height and
        // the bottom inset. For example, no fab, a bar of 80 and a snackbar of 48 give 128, while
        // a snackbar height of 0 gives 0.
        val snackbarOffsetFromBottom = if (snackbarHeight != 0) {
            (fabOffsetFromBottom ?: bottomBarHeight ?: insets.getBottom(scope)) + snackbarHeight
        } else {
            0
        }
        // For example, maxHeight 800 with a 64 px top bar leaves 736 for the body.
        val bodyMaxHeight = maxHeight - topBarHeight
        // Composed last because its lambda receives the measured top and bottom bar placeables,
        // the bottom bar height and contentPadding.
        val mainContentMeasurables = scope.subcompose(
            ScaffoldSlot.MainContent,
            ComposableLambdaWrapper(
                -570781649,
                MainContentLambda(contentPadding, scope, topBarPlaceables, bottomBarPlaceables, bottomBarHeight, mainContent), true
            )
        )
        val mainContentPlaceables = ArrayList<MeasuredPlaceable>(mainContentMeasurables.size)
        size3 = mainContentMeasurables.size
        i1 = 0
        while (i1 < size3) {
            val mainContentPlaceable = mainContentMeasurables[i1].measure(
                Constraints2.copy(looseConstraints, 0, 0, 0, bodyMaxHeight, 7)
            )
            mainContentPlaceables.add(mainContentPlaceable)
            i1++
        }
        // The layout always takes the full maxWidth by maxHeight. ScaffoldPlacement receives every
        // placeable list and the computed heights and offsets.
        return LayoutMeasureScope.layout(
            scope,
            maxWidth,
            maxHeight,
            ScaffoldPlacement(
                mainContentPlaceables,
                topBarPlaceables,
                snackbarPlaceables,
                bottomBarPlaceables,
                fabPlaceables,
                topBarHeight,
                maxHeight,
                snackbarOffsetFromBottom,
                bottomBarHeight,
                fabInfo,
                fabOffsetFromBottom
            )
        )
    }
}
