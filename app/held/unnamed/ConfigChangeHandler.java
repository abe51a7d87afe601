/*
 * Composable content lambda that renders the config section for the held item list and change
 * callback. The integer the caller passes in is only unboxed. The value given to render comes from
 * the stored flags alone, with bit 1 set and then run through ComposeUtils.updateFlags.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class ConfigChangeHandler implements Function2
{

    public final ItemList state;
    public final Function1 onChange;
    public final int flags;

    public ConfigChangeHandler(ItemList state, Function1 onChange, int flags)
    {
        this.state = state;
        this.onChange = onChange;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object intObjectNull)
    {
        Composer composer2 = (Composer) composer;
        ((Integer) intObjectNull).intValue();
        int recomposed = ComposeUtils.updateFlags(flags | 1);
        ConfigSection.render(this.state, onChange, composer2, recomposed);
        return Unit.INSTANCE;
    }
}
