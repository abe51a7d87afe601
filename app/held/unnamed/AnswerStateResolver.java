/*
 * Turns the filter option at a fixed index of a list state into a feed request: the all option
 * becomes the shared all-feeds request, and a followed-team option becomes its own feed page.
 */
package unnamed;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function0;

public final class AnswerStateResolver
    implements Function0
{

    public final ValueProvider5 stateHolder;
    public final int index;

    public AnswerStateResolver(ValueProvider5 valueProvider, int index)
    {
        stateHolder = valueProvider;
        this.index = index;
    }

    @Override
    public final Object invoke()
    {
        Object obj;
        obj = (FilterOption)((ListState)stateHolder.getValue()).get(index);
		// Any other FilterOption subtype throws NoWhenBranchMatchedException, so a new subtype
		// needs its own branch here.
		if(obj instanceof FilterOption.AllOption)
			return FeedRequest.AllFeeds.INSTANCE;
		else if(obj instanceof FilterOption.FollowedTeamOption)
			return ((FilterOption.FollowedTeamOption)obj).getMyFeedPage();
		else
			throw new NoWhenBranchMatchedException();
    }

}
