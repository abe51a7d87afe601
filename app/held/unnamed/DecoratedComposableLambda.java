/*
 * Captures the arguments of one composable render call so it can be replayed later. Invoking it
 * with a Composer passes the stored weight, modifier, enabled flag, colors, checked flag and index
 * straight to ComposeRenderers.render and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DecoratedComposableLambda implements Function2 {
    public final float weight;
    public final androidx.compose.ui.e modifier;
    public final boolean enabled;
    public final long startColor;
    public final long endColor;
    public final boolean checked;
    public final int changedFlags;
    public final int index;

    public DecoratedComposableLambda(float weight, androidx.compose.ui.e modifier, boolean enabled, long startColor, long endColor, boolean checked, int changedFlags, int index)
    {
        this.weight = weight;
        this.modifier = modifier;
        this.enabled = enabled;
        this.startColor = startColor;
        this.endColor = endColor;
        this.checked = checked;
        this.changedFlags = changedFlags;
        this.index = index;
    }

    @Override
    public final Object invoke(Object o, Object o1)
    {
        // The first argument must be a Composer or the cast throws ClassCastException; the second
        // argument is ignored.
        Composer composer = (Composer) o;
        ComposeRenderers.render(
                weight,
                modifier,
                enabled,
                startColor,
                endColor,
                checked,
                composer,
                ComposeUtils.updateChangedFlags(changedFlags | 1),
                index
        );
        return Unit.INSTANCE;
    }
}
