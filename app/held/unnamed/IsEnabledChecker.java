/*
 * Decides whether the commenting screen counts as enabled. The answer is true only while the
 * comments tab is shown, StringsKt.S returns false for the filter text, and no page change is in
 * progress.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

public final class IsEnabledChecker implements Function0 {
    public final CommentingScreenState state;

    public IsEnabledChecker(CommentingScreenState commentingScreenState) {
        this.state = commentingScreenState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        CommentingScreenState commentingScreenState = this.state;
        if (commentingScreenState.isCommentsTab()) {
            // Both further checks run only on the comments tab, so any other tab yields FALSE
            // without reading the filter text or isPageChanging.
            boolean filterTextFlag = StringsKt.S(commentingScreenState.getFilterText());
            // isPageChanging holds a Boolean that is unboxed here, so a null value there would
            // throw.
            if (!filterTextFlag && !((Boolean) commentingScreenState.isPageChanging.getValue()).booleanValue()) {
                return Boolean.TRUE;
            }
        }
        return Boolean.FALSE;
    }
}
