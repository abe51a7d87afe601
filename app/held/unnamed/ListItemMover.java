/*
 * Moves one TeamList entry from one position to another when given a source and a target position.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ListItemMover implements Function2 {
    public final TeamList list;

    public ListItemMover(TeamList teamList) {
        this.list = teamList;
    }

    @Override
    public final Object invoke(Object fromArg, Object toArg) {
        ItemPosition from = (ItemPosition) fromArg;
        ItemPosition to = (ItemPosition) toArg;

        int fromIndex = from.index;
        int toIndex = to.index;

        // Removal happens first, so toIndex counts positions after the item is taken out; under
        // java.util.List rules, moving 0 to 2 in [a,b,c,d] gives [b,c,a,d].
        this.list.add(toIndex, this.list.remove(fromIndex));
        return Unit.INSTANCE;
    }
}
