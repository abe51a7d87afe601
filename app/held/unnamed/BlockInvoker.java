/*
 * Adapts a two-argument callback into a no-argument one. Each invoke passes the stored index,
 * boxed to an Integer, and the stored item to the block, then returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class BlockInvoker implements Function0
{
    public final Function2 block;
    public final int index;
    public final NamedEntity item;

    public BlockInvoker(Function2 block, int index, NamedEntity item)
    {
        this.block = block;
        this.index = index;
        this.item = item;
    }

    @Override
    public final Object invoke()
    {
        Function2 function2 = this.block;
        Integer num = this.index;
        function2.invoke(num, this.item);
        return Unit.INSTANCE;
    }
}
