/*
 * Placement step for a row of tabs. It places the measured tabs left to right from startOffset,
 * recording each tab's left edge and width in dp. It then subcomposes the divider and places it at
 * the bottom, and places the indicator over the whole container. When the selected index differs
 * from the one stored in the ScopedValue, it computes an offset that centers the selected tab and
 * launches a coroutine to scroll there. The ScopedValue carries the last index, the scroll
 * position and the coroutine scope between passes.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.RangesKt;

public final class SegmentLayoutLambda implements Function1 {
    public final int $startOffset;
    public final List $items;
    public final TabMeasureScope $measureScope;
    public final Function2 $contentBuilder;
    public final ScopedValue $state;
    public final int $selectedIndex;
    public final Constraints2 $constraints;
    public final CounterHolder $containerWidth;
    public final CounterHolder $containerHeight;
    public final TriFunction $colors;

    public SegmentLayoutLambda(final int i, final ArrayList list, final TabMeasureScope measureScope, final Function2 function2, final ScopedValue scopedValue, final int i2, final Constraints2 constraints2, final CounterHolder counterHolder, final CounterHolder counterHolder2, final TriFunction triFunction) {
        this.$startOffset = i;
        this.$items = list;
        this.$measureScope = measureScope;
        this.$contentBuilder = function2;
        this.$state = scopedValue;
        this.$selectedIndex = i2;
        this.$constraints = constraints2;
        this.$containerWidth = counterHolder;
        this.$containerHeight = counterHolder2;
        this.$colors = triFunction;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        LayoutPlaceable.PlacementScope layout = (LayoutPlaceable.PlacementScope) obj;
        ArrayList tabPositions = new ArrayList();
        Iterator it = this.$items.iterator();
        int startOffset = this.$startOffset;
        // i is the running x position: each tab is placed at i, and i then advances by that tab's
        // width, so the tabs abut with no gaps.
        int i = startOffset;
        TabMeasureScope measureScope = this.$measureScope;
        while (it.hasNext()) {
            LayoutPlaceable next = (LayoutPlaceable) it.next();
            LayoutPlaceable.PlacementScope.place(layout, next, i, 0);
            // Positions are kept in dp for the indicator, and the selection math below converts
            // them back with roundToPx.
            tabPositions.add(new TabPosition(measureScope.toDp(i), measureScope.toDp(next.width)));
            i += next.width;
        }
        Iterator it2 = ((Iterable) measureScope.subcompose(TabSlot.Divider, this.$contentBuilder)).iterator();
        while (it2.hasNext()) {
            Measurer measurer = (Measurer) it2.next();
            int containerWidth = this.$containerWidth.value;
            // The divider is measured to exactly the container width and placed so that its bottom
            // edge meets the container's bottom.
            LayoutPlaceable divider = measurer.measure(Constraints2.copyDefault(this.$constraints.value, containerWidth, containerWidth, 0, 0, 8));
            LayoutPlaceable.PlacementScope.place(layout, divider, 0, this.$containerHeight.value - divider.height);
        }
        TabSlot indicatorSlot = TabSlot.Indicator;
        IndicatorLambda indicator = new IndicatorLambda(this.$colors, tabPositions);
        Object singletons = ComposableSingletons.INSTANCE;
        // The indicator gets fixed constraints covering the whole container and is placed at the
        // origin; tabPositions tells it where each tab lies.
        for (Measurer measurer : measureScope.subcompose(indicatorSlot, new ComposableLambda5(-565252318, indicator, true))) {
            LayoutPlaceable.PlacementScope.place(layout, measurer.measure(((Constraints2.ConstraintsCompanion) null).fixed(this.$containerWidth.value, this.$containerHeight.value)), 0, 0);
        }
        ScopedValue scopedValue = this.$state;
        Integer num = scopedValue.index;
        int i2 = this.$selectedIndex;
        // The scroll is recomputed only when the selection changes, including the first pass while
        // index is still null. Storing the index first keeps later passes from launching the
        // scroll again.
        if (num == null || num.intValue() != i2) {
            scopedValue.index = i2;
            TabPosition tabPosition = (TabPosition) CollectionsKt.S(i2, tabPositions);
            // When no tab position exists for the selected index, the index is still recorded but
            // no scroll happens.
            if (tabPosition != null) {
                TabPosition lastPosition = (TabPosition) CollectionsKt.W(tabPositions);
                // Content width in px: the last tab's right edge already includes startOffset, and
                // adding startOffset again gives the same padding after the tabs.
                int totalWidth = measureScope.roundToPx(lastPosition.left + lastPosition.width) + startOffset;
                ScrollPosition scrollPosition = scopedValue.target;
                int visibleWidth = totalWidth - scrollPosition.maxValue.getIntValue();
                // Offset that centers the selected tab in the visible area
                int targetOffset = measureScope.roundToPx(tabPosition.left) - (visibleWidth / 2 - measureScope.roundToPx(tabPosition.width) / 2);
                // maxOffset works out to scrollPosition.maxValue, so the target is clamped to
                // 0..maxValue, and a negative value is treated as 0.
                int maxOffset = totalWidth - visibleWidth;
                // Example: visible width 400, tab left 500 and width 100 give 500 - (200 - 50) =
                // 350; with a maxValue of 300 the offset becomes 300.
                int clampedOffset = RangesKt.coerceIn(targetOffset, 0, maxOffset < 0 ? 0 : maxOffset);
                // The scroll runs asynchronously in the state's scope and is launched only when
                // the current offset differs, so a pass that is already at the target launches
                // nothing.
                if (scrollPosition.value.getIntValue() != clampedOffset) {
                    CoroutineSupport.startAsyncWithDefaults(scopedValue.scope, null, null, new TabScrollSuspendLambda(scopedValue, clampedOffset, null), 3);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
