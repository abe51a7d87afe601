/*
 * One function class serving two mappings chosen by the kind code: kind 0 builds a label from a
 * prefix string and a MatchSummary, any other kind turns an index into the enum name of a
 * TabItem's kind.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class LabelFormatter2 implements Function1 {
    public final int kind;
    public final Object source;

    public LabelFormatter2(Object source, int kindCode) {
        this.kind = kindCode;
        this.source = source;
    }

    @Override
    public final Object invoke(Object argument) {
        int i = this.kind;
        Object source = this.source;
        switch (i) {
            case 0:
                String prefix = (String) source;
                MatchSummary matchSummary = (MatchSummary) argument;

                // No space goes before the count: prefix "Home" with count 3 gives "Home match3".
                return prefix + " match" + matchSummary.count;
            default:
                ListState listState = (ListState) source;
                Integer index = (Integer) argument;

                // The element fetched at that index must be a TabItem, or the cast throws
                // ClassCastException.
                var value = (TabItem) listState.get(index);
                return value.kind.name();
        }
    }
}
