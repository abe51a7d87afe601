/*
 * Key selector for reason-section items: the index is only unboxed, and the item's id is returned
 * as the key.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class ItemIdSelector implements Function2<Integer, MatchModel2.ReasonSection.ReasonSectionBody.ReasonSectionItem, Object> {
    @Override
    public final Object invoke(Integer num, MatchModel2.ReasonSection.ReasonSectionBody.ReasonSectionItem reasonSectionItem) {
        num.intValue();
        return reasonSectionItem.id;
    }
}
