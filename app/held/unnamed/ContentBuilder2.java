/*
 * Describes list content for a Renderable interval. When invoked with the interval, it registers
 * one block covering every element of the list state. The block carries an index mapper, an
 * element getter and a composable wrapper. That wrapper holds the header, row, footer and empty
 * renderers together with the key and type providers.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContentBuilder2 implements Function1
{
    public final ListState items;
    public final Function0 headerFactory;
    public final Function2 rowRenderer;
    public final Function2 footerRenderer;
    public final Function2 emptyRenderer;
    public final Function1 itemKeyProvider;
    public final Function1 itemTypeProvider;

    public ContentBuilder2(ListState items, Function0 headerFactory, Function2 rowRenderer, Function2 footerRenderer, Function2 emptyRenderer, Function1 itemKeyProvider, Function1 itemTypeProvider)
    {
        this.items = items;
        this.headerFactory = headerFactory;
        this.rowRenderer = rowRenderer;
        this.footerRenderer = footerRenderer;
        this.emptyRenderer = emptyRenderer;
        this.itemKeyProvider = itemKeyProvider;
        this.itemTypeProvider = itemTypeProvider;
    }

    @Override
    public final Object invoke(Object argument)
    {
        Function0 headerFactory = this.headerFactory;
        Function2 rowRenderer = this.rowRenderer;
        Function2 footerRenderer = this.footerRenderer;
        Function2 emptyRenderer = this.emptyRenderer;
        Function1 itemKeyProvider = this.itemKeyProvider;
        Function1 itemTypeProvider = this.itemTypeProvider;
        Renderable interval = (Renderable) argument;
        ItemAction action = new ItemAction();
        ListState list = this.items;
        // The size is read once here, so renderAt receives the element count as it stood when
        // invoke ran.
        int size = list.size();
        IndexedItemMapper itemsState = new IndexedItemMapper(action, list);

        ListItemGetter familyContent = new ListItemGetter(list);
        // The mapper, the getter and the block factory all receive the same list, so every index
        // they handle refers to one source.
        ContentBlockFactory blockFactory = new ContentBlockFactory(list, headerFactory, rowRenderer, footerRenderer, emptyRenderer, itemKeyProvider, itemTypeProvider);
        Object _EMPTY_ = ComposeHelpers.sentinel;
        // The composable wrapper is built with a fixed numeric key and true, around the block
        // factory created above.
        interval.renderAt(size, itemsState, familyContent, new ComposableLambda5(-1091073711, blockFactory, true));
        return Unit.INSTANCE;
    }
}
