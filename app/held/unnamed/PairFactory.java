/*
 * Ignores the Filter and builds a ParcelableTriple from the UI state holder: the current title,
 * the result of setActionBarTitle, and the fullscreen value read as a String.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class PairFactory implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Filter filter = (Filter) obj;
        UiStateHolder uiStateHolder = (UiStateHolder) obj2;
        return new ParcelableTriple((String) uiStateHolder.titleState.getValue(), uiStateHolder.setActionBarTitle(), (String) uiStateHolder.isFullscreen.getValue());
    }
}
