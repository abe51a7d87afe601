/*
 * Deferred action chosen by mode: mode 0 hands the argument, as MatchCardData, to a callback, and
 * any other mode opens comments for the selected article page. The comment path needs a non-null
 * activity and a pager entry for the holder's selected key whose thread id, headline and article
 * UUID all fail StringsKt.S. The navigation then runs asynchronously on the holder's scope with
 * its IO dispatcher, so invoke returns before it finishes.
 */
package unnamed;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class ActivityAction implements Function0 {
    public final int mode;
    public final Object target;
    public final Object argument;

    public ActivityAction(int mode, Object target, Object argument) {
        this.mode = mode;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        int mode = this.mode;
        Object data = argument;
        Object target = this.target;
        switch (mode) {
            case 0:
                ((Function1) target).invoke((MatchCardData) data);
                return Unit.INSTANCE;
            default:
                Activity activity = (Activity) target;
                CommentsViewHolder holder = (CommentsViewHolder) data;

                if (activity != null) {
                    ArticlePagerInfo pager = (ArticlePagerInfo) holder.pagerInfos.get(holder.selectedKey.getValue());
                    if (pager != null && !StringsKt.S(pager.threadId) && !StringsKt.S(pager.headline) && !StringsKt.S(pager.articleUuid.value)) {
                        CoroutineSupport.startAsyncWithDefaults(FocusUtils.scope(holder), holder.dispatchers.io(), null, new NavigateToCommentsContinuation(holder, pager, activity, null), 2);
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
