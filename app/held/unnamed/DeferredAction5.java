/*
 * Packs two deferred no-argument actions into one Function0, chosen by actionId. Id 0 starts
 * contact-us work and clears a loading flag. Any other id passes a team's uuid to a one-argument
 * callback.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DeferredAction5 implements Function0 {
    public final int actionId;
    public final Object callback;
    public final Object holder;

    /**
     * What callback and holder must be depends on actionId, since invoke casts them differently
     * per branch.
     */
    public DeferredAction5(int actionId, Object callback, Object holder) {
        this.actionId = actionId;
        this.callback = callback;
        this.holder = holder;
    }

    @Override
    public final Object invoke() {
        switch (this.actionId) {
            case 0:
                ContactUsViewModel contactUsViewModel = (ContactUsViewModel) this.callback;
                ViewHolder viewHolder = (ViewHolder) this.holder;
                // Starts work on the view model's scope with the contact repository's dispatcher,
                // then clears the holder's loading state below.
                CoroutineBuilders.startAsyncWithDefaults(FocusUtils.viewModelScope(contactUsViewModel), contactUsViewModel.contactRepository.getDispatcher(), null, new ToggleBottomSheetLambda(contactUsViewModel, null), 2);
                viewHolder.setLoading(false);
                return Unit.INSTANCE;
            // Every id other than 0 lands here.
            default:
                ((Function1) this.callback).invoke(((SportsDataTeam) this.holder).uuid);
                return Unit.INSTANCE;
        }
    }
}
