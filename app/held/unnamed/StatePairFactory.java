/*
 * Function2 that returns a triple of the list state's page index value and the pager's current
 * page and page offset. The first argument is only cast to Tab2.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class StatePairFactory implements Function2 {
    public final PagerStatus source;

    public StatePairFactory(PagerStatus source) {
        this.source = source;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Tab2 tab = (Tab2) o;
        MatchListState listState = (MatchListState) o1;
        PagerStatus source = this.source;
        // The two pager values are read now, so the triple is a snapshot taken at call time.
        return new ValueTriple<>(listState.pageIndex.getValue(), source.getCurrentPage(), source.getPageOffset());
    }
}
