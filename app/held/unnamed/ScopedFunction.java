/*
 * Two lambdas in one class, chosen by kind. Kind 0 adds a block of grid items to a ScreenBuilder.
 * Any other kind converts a loaded feed into plain data and submits it to a presenter.
 */
package unnamed;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ScopedFunction implements Function1 {
    public final int kind;
    public final Object first;
    public final Object second;

    public ScopedFunction(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                ItemList items = (ItemList) this.first;
                ItemRenderer renderer = (ItemRenderer) this.second;
                ScreenBuilder screenBuilder = (ScreenBuilder) obj;
                DefaultItemKey defaultKey = new DefaultItemKey();
                int size = items.size();
                GridItemKey itemKey = new GridItemKey(defaultKey, items);
                GridItemType itemType = new GridItemType(items);
                GridItemContent itemContent = new GridItemContent(items, renderer);
                Object sentinel = ComposableCache.sentinel;
                // renderAt gets the list's size together with key, type and content providers that
                // are all built over the same ItemList; only the content provider receives the
                // renderer.
                screenBuilder.renderAt(size, itemKey, itemType, new ComposableLambda2(-1091073711, itemContent, true));
                break;
            }
            default: {
                ListPresenter presenter = (ListPresenter) this.first;
                FeedState.Loaded loaded = (FeedState.Loaded) this.second;
                ListTarget target = (ListTarget) obj;
                Iterable sourceItems = loaded.items;
                // The result of sizeOrDefault is used only as the list's initial capacity; the
                // list still grows to hold every item.
                ArrayList list = new ArrayList<>(CollectionUtils.sizeOrDefault(sourceItems, 10));
                for (DataItem dataItem : (Iterable<DataItem>) sourceItems) {
                    // Item order is kept, and each DataItem contributes its getData() value to the
                    // submitted list.
                    list.add(dataItem.getData());
                }
                presenter.submit(target, list);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
