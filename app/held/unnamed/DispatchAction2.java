/*
 * Zero-argument action whose effect depends on kind. Kind 0 runs target as a function, kind 1
 * builds the comment input hint from a CommentingScreenState, and any other kind dispatches 6 to a
 * ViewHolder.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DispatchAction2
    implements Function0
{

    public final int kind;
	public final Object target;

    public DispatchAction2(Object target, int kind)
    {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke()
    {
        switch (kind) {
        case 0: 
            ((Function0)target).invoke();
            return Unit.INSTANCE;
			
		case 1:
			CommentingScreenState state = (CommentingScreenState)target;
			// On the comments tab the hint is the type-your-comment string with an empty suffix;
			// otherwise it is the reply-to string combined with " @" and the current pagination
			// state value.
			return StringUtils.join(state.context.getString(!state.isCommentsTab() ? com.nornera.mobile.android.common.ui.R.string.component_comments_replies_replyTo :
                com.nornera.mobile.android.common.ui.R.string.component_comments_typeYourComment), state.isCommentsTab() ? "" : MessageBuilder.build(" @", (String)state.paginationState.getValue()));
			
        default:
            ((ViewHolder)target).dispatch(6);
            break;
        }
        return Unit.INSTANCE;
    }

 
}
