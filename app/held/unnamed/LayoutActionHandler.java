/*
 * Function that acts according to kind. Kind 0 ignores a String. Kind 1 gives a PropertyBuilder
 * new empty annotated text and an empty description. Kind 2 adds the squad legend to a Renderable.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LayoutActionHandler implements Function1 {
    public final int kind;

    public LayoutActionHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                String str = (String) obj;
                return unit;
            case 1:
                PropertyBuilder propertyBuilder = (PropertyBuilder) obj;
                float spacing = MatchPredictorKt.rowSpacing;
                PropertyUtils.setAnnotatedText(propertyBuilder, new AnnotatedText("", null, 6));
                PropertyUtils.setDescription(propertyBuilder, "");
                return unit;
            case 2:
                SquadLegend.addSquadLegend((Renderable) obj);
                return unit;
            default:
                // Any other kind returns its argument cast to ListState, so a different argument
                // type throws ClassCastException.
                return (ListState) obj;
        }
    }
}
