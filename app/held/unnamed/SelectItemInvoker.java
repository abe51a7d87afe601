/*
 * Function that stores the held LazyListState into the view state holder's uiState and returns a
 * SelectItemEffect.Result pairing the two.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class SelectItemInvoker
    implements Function1
{

    public final ViewStateHolder viewModel;
    public final LazyListState item;

    public SelectItemInvoker(ViewStateHolder viewStateHolder, LazyListState lazyListState)
    {
        viewModel = viewStateHolder;
        item = lazyListState;
    }

    @Override
    public final Object invoke(Object obj)
    {
        // The argument must be a ScreenArgs, or the cast throws.
        obj = (ScreenArgs)obj;
        viewModel.uiState.setValue(item);
        return new SelectItemEffect.Result(viewModel, item);
    }
}
