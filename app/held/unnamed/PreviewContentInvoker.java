/*
 * Compose restart lambda that redraws a key-event row from the stored modifier factory, key event,
 * owning match event and click callback.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PreviewContentInvoker
    implements Function2
{

    public final ModifierFactory config;
    public final Function1 onClick;
    public final MatchEvent3 host;
    public final int changed;

    public final MatchEvent3.KeyEvent item;

    /**
     * Note the mapping: config holds the modifier factory, item the key event and host the match
     * event.
     */
    public PreviewContentInvoker(ModifierFactory modifierFactory, MatchEvent3.KeyEvent keyEvent, MatchEvent3 matchEvent, Function1 onClick,
            int changed)
    {
        config = modifierFactory;
        item = keyEvent;
        host = matchEvent;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj1)
    {
        Composer composer = (Composer)obj;
        ((Integer)obj1).intValue();
        // changed gets its lowest bit forced on through updateChangedFlags; the Integer supplied
        // by Compose is only unboxed.
        MatchEventsKt2.KeyEventRow(config, item, host, onClick, composer, ComposeUtils.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
