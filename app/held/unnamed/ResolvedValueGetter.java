/*
 * Picks one of four values from the view model's current option, depending on two flags.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ResolvedValueGetter
    implements Function0
{

    public final FilterViewModel source;

    public ResolvedValueGetter(FilterViewModel filterViewModel)
    {
        source = filterViewModel;
    }

    @Override
	public final Object invoke() {
		FilterViewModel filterviewmodel = source;
		 // Precedence: both flags give competitionHomeVsAwayValue, competition alone gives
		 // competitionValue, home-vs-away alone gives homeVsAwayValue, and neither gives
		 // defaultValue. The combined check must stay first, or it would never be reached.
		 if(filterviewmodel.isCompetitionEnabled() && filterviewmodel.isHomeVsAway())
			 return filterviewmodel.getOption().competitionHomeVsAwayValue;
		 if(filterviewmodel.isCompetitionEnabled())
			return filterviewmodel.getOption().competitionValue;
		 if(filterviewmodel.isHomeVsAway())
			return filterviewmodel.getOption().homeVsAwayValue;
		else
			return filterviewmodel.getOption().defaultValue;
	}
	
}
