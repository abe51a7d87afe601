/*
 * Returns true only when the stored index is the first visible item or the one after it. For
 * example, with first visible index 5, only indices 5 and 6 give true.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class WindowRangeCheck implements Function0 {
    public final int index;
    public final PageWindowHost host;

    public WindowRangeCheck(int index, PageWindowHost host) {
        this.index = index;
        this.host = host;
    }

    @Override
    public final Object invoke() {
        int firstIndex = this.host.state.getLayoutInfo().getFirstVisibleIndex();
        int offset = this.index - firstIndex;
        return Boolean.valueOf(offset >= 0 && offset < 2);
    }
}
