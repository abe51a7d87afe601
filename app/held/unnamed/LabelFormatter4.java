/*
 * Formats a list item part as its text followed by an optional suffix in parentheses, chosen by
 * the ordinal of the part's type.
 */
package unnamed;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function1;

public final class LabelFormatter4 implements Function1 {
    public final String firstSuffix;
    public final String secondSuffix;

    public LabelFormatter4(String firstSuffix, String secondSuffix)
    {
        this.firstSuffix = firstSuffix;
        this.secondSuffix = secondSuffix;
    }

    @Override
    public final Object invoke(Object o)
    {
        ListItems.ListItemPart part = (ListItems.ListItemPart) o;
        // The suffix depends on the position of the part's type.
        String suffix;
        // Ordinal 0 adds nothing, 1 uses firstSuffix and 2 uses secondSuffix; for example text
        // "Goals" with firstSuffix "home" at ordinal 1 gives "Goals (home)". Any other ordinal
        // throws NoWhenBranchMatchedException, so a new type constant needs its own case.
        switch (part.type.ordinal())
        {
            case 0:
                suffix = "";
                break;
            case 1:
                suffix = " (" + firstSuffix + ")";
                break;
            case 2:
                suffix = " (" + secondSuffix + ")";
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return part.text + suffix;
    }
}
