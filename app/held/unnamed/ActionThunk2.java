/*
 * Runs one of two deferred UI actions chosen by mode: mode 1 posts a short success snackbar on a
 * ChannelHolder, and every other mode opens a card's destination through the navigator from the
 * service locator. The target is cast according to mode, so mode 1 must come with a ChannelHolder
 * and any other mode with a CardState.Content, or invoke throws ClassCastException.
 */
package unnamed;

import com.nornera.mobile.kmm.core.common.model.common.ImageUrl;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionThunk2 implements Function0 {
    public final int mode;
    public final Object target;

    public ActionThunk2(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int mode = this.mode;
        Object target = this.target;
        switch (mode) {
            case 1:
                ((ChannelHolder) target).setListener(new SnackbarMessage.ShortMessage(MessageStyle.Normal, new ItemName.Text("Config fetched successfully."), null));
                return Unit.INSTANCE;
            default:
                {
                    CardState.Content state = (CardState.Content) target;
                    CardItem item = state.item;
                    // A card without an item has nothing to navigate to, so the action ends before
                    // touching the locator.
                    if (item == null) {
                        return Unit.INSTANCE;
                    }
                    Object found = null;
                    try {
                        found = ServiceLocator.get(Navigator.class);
                    } catch (Exception e) {
                        // no navigator registered; nothing to open
                    }
                    Navigator navigator = (Navigator) found;
                    if (navigator != null) {
                        ImageUrl image = state.image;
                        // A missing image is replaced by a fresh ImageUrl so Destination never
                        // receives null.
                        Destination destination = new Destination(item, state.label, image == null ? new ImageUrl("") : image, null, 24);
                        Navigator.Defaults.navigate(navigator, destination.route, destination, null, 12);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
