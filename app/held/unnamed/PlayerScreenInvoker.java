/*
 * Compose restart lambda that re-invokes showMatchSummary with the stored texts, image URL,
 * enabled flag, style, duration, click and long-click callbacks and content slot.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PlayerScreenInvoker
    implements Function2
{

    public final String primaryText;
    public final String imageUrl;
    public final boolean enabled;
    public final long duration;
    public final Function0 onLongClick;
    public final int changed;
    public final String secondaryText;
    public final int style;
    public final Function0 onClick;
    public final int flags;
    public final Function2 content;

    /**
     * The constructor takes the two texts before the image URL, and every value is stored one to
     * one in a field of the same name.
     */
    public PlayerScreenInvoker(String primaryText, String secondaryText, String imageUrl, boolean enabled,
            int style, long duration, Function0 onClick, Function0 onLongClick, Function2 content,
            int changed, int flags)
    {
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.imageUrl = imageUrl;
        this.enabled = enabled;
        this.style = style;
        this.duration = duration;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.content = content;
        this.changed = changed;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj1)
    {
        Composer composer = (Composer)obj;
        ((Integer)obj1).intValue();
        // Arguments follow the constructor's order. changed gets its lowest bit forced on through
        // updateChangedFlags, while flags is passed through untouched. The Integer from Compose is
        // only unboxed, and the stored flags are used instead.
        MatchSummaryPanel.showMatchSummary(primaryText, secondaryText, imageUrl, enabled, style, duration, onClick, onLongClick, content, composer, ComposeUtils.updateChangedFlags(changed | 1), flags);
        return Unit.INSTANCE;
    }
}
