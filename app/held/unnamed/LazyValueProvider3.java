/*
 * Supplies one of two values chosen by kind. Kind 1 reports whether the shopping view state's
 * uiState is ValidationResult.Invalid. Any other kind returns the filter view model's current
 * option selection.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class LazyValueProvider3 implements Function0 {
    public final int kind;
    public final Object target;

    public LazyValueProvider3(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        Object obj = this.target;
        // The target is cast to match the kind, so a target of the wrong type throws
        // ClassCastException.
        switch (i) {
            case 1:
                return Boolean.valueOf(((ValidationResult) ((ShoppingViewState) obj).uiState.getValue()) instanceof ValidationResult.Invalid);
            // Every kind other than 1, such as 0 or 2, falls through to this branch.
            default:
                FilterViewModel filterViewModel = (FilterViewModel) obj;
                MatchFormResult matchFormResult = FilterViewModel.defaultOption;
                return filterViewModel.getOption().selection;
        }
    }
}
