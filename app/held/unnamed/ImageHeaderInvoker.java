/*
 * Recomposition callback that reruns owner.Success with the captured header state, list state, ad
 * data, image, title, callbacks and colors on the supplied composer. The Integer argument is only
 * unboxed. The stored changedFlags has bit 0 set and goes through updateChangedFlags before being
 * passed.
 */
package unnamed;

import com.nornera.mobile.kmm.core.common.model.common.ImageUrl;
import com.nornera.mobile.kmm.core.common.model.common.SportsDataPageColors;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ImageHeaderInvoker implements Function2 {
    public final int changedFlags;
    public final CompetitionUuid callbacks;
    public final CompetitionPageAdData holder;
    public final CollapsingHeaderState model;
    public final ImageUrl imageUrl;
    public final CompetitionPageFragment owner;
    public final ListState state;
    public final SportsDataPageColors colors;
    public final String title;

    public ImageHeaderInvoker(CompetitionPageFragment owner, CollapsingHeaderState model, ListState state, CompetitionPageAdData holder, ImageUrl imageUrl, String title, CompetitionUuid callbacks, SportsDataPageColors colors, int changedFlags) {
        this.owner = owner;
        this.model = model;
        this.state = state;
        this.holder = holder;
        this.imageUrl = imageUrl;
        this.title = title;
        this.callbacks = callbacks;
        this.colors = colors;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // The captured fields are copied to locals and passed in constructor order, except that
        // the composer goes before the flags.
        CompetitionPageFragment owner = this.owner;
        CollapsingHeaderState model = this.model;
        ListState state = this.state;
        CompetitionPageAdData holder = this.holder;
        ImageUrl imageUrl = this.imageUrl;
        String title = this.title;
        CompetitionUuid callbacks = this.callbacks;
        SportsDataPageColors colors = this.colors;
        Composer composer = (Composer) o;
        ((Integer) o1).intValue();
        // Success receives the composer as its second-to-last argument and the updated flags last.
        owner.Success(model, state, holder, imageUrl, title, callbacks, colors, composer, ChangedFlagsUtil.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
