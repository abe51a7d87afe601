/*
 * Writes a PlayerModels object as keyed fields: country and edition through the any adapter, id as
 * a string, and optionFlags only when it is set.
 */
package unnamed

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
class ProfileEncoder : Adapter<PlayerModels> {
    override fun encode(serializer: Serializer, ctx: CustomScalarAdapters, obj: PlayerModels) {
        serializer.setKey("country")
        ResponseAdapters.anyAdapter.write(serializer, ctx, obj.country)

        serializer.setKey("edition")
        ResponseAdapters.anyAdapter.write(serializer, ctx, obj.edition)

        serializer.setKey("id")
        ResponseAdapters.stringAdapter.write(serializer, ctx, obj.id)

        // An absent optionFlags writes no key at all, while a present null is written through the
        // nullable adapter.
        if (obj.optionFlags is OptionalInput.PresentInput) {
            serializer.setKey("optionFlags")
            ResponseAdapters.present(ResponseAdapters.nullableOf(BettingConfigJson, false)).write(
                serializer, ctx, obj.optionFlags,
            )
        }
    }
}
