/*
 * Apollo adapter that reads and writes a ProductFragment as nine JSON fields. Reading loops on
 * selectName against fieldNames, storing each field by its index and leaving the loop on any
 * result outside 0 to 8; writing emits the same nine names in the same order with matching
 * adapters.
 */
package unnamed

import com.apollographql.apollo3.api.Adapter
object PromoSerializer : Adapter<ProductFragment> {

    /**
     * Order matters: fromJson's branches use each name's index in this list, so reordering it
     * would send fields into the wrong variables.
     */
    val fieldNames: List<String> = listOf(
        "cons",
        "pros",
        "image",
        "name",
        "reasonsToBuy",
        "summary",
        "url",
        "usp",
        "cta"
    )

    /**
     * Fields may arrive in any order and absent ones stay null. cons, pros, image, reasonsToBuy,
     * url and usp may end up null, while name, summary and cta are read with non-nullable
     * adapters.
     */
    override fun fromJson(jsonReader: JsonReader, customScalarAdapters: CustomScalarAdapters) : ProductFragment {
        var cons: List<String>? = null
        var pros: List<String>? = null
        var image: ProductFragment.Image? = null
        var name: String? = null
        var reasonsToBuy: String? = null
        var summary: String? = null
        var url: String? = null
        var usp: String? = null
        var cta: ProductFragment.Cta? = null
        while (true) {
            when (jsonReader.selectName(fieldNames)) {
                0 -> cons = Adapters.nullable(Adapters.list(Adapters.StringAdapter)).fromJson(jsonReader, customScalarAdapters)
                1 -> pros = Adapters.nullable(Adapters.list(Adapters.StringAdapter)).fromJson(jsonReader, customScalarAdapters)
                // image is read as a nullable object with obj's buffered flag set, while cta at
                // index 8 uses TextAndUrlAdapter unbuffered and without a nullable wrapper.
                2 -> image = Adapters.nullable(Adapters.obj(MediaUnionAdapter, true)).fromJson(jsonReader, customScalarAdapters)
                3 -> name = Adapters.StringAdapter.fromJson(jsonReader, customScalarAdapters)
                4 -> reasonsToBuy = Adapters.NullableStringAdapter.fromJson(jsonReader, customScalarAdapters)
                5 -> summary = Adapters.StringAdapter.fromJson(jsonReader, customScalarAdapters)
                6 -> url = Adapters.NullableStringAdapter.fromJson(jsonReader, customScalarAdapters)
                7 -> usp = Adapters.NullableStringAdapter.fromJson(jsonReader, customScalarAdapters)
                8 -> cta = Adapters.obj(TextAndUrlAdapter, false).fromJson(jsonReader, customScalarAdapters)
                else -> break
            }
        }
        // Required fields are checked only here, so an object lacking name, summary or cta is
        // fully consumed and then fails with a NullPointerException from the !!.
        return ProductFragment(cons, pros, image, name!!, reasonsToBuy, summary!!, url, usp, cta!!)
    }

    /**
     * Writes the fields in fieldNames order, passing null values to the nullable adapters; the
     * enclosing object is not opened or closed here.
     */
    override fun toJson(jsonWriter: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProductFragment) {
        jsonWriter.name("cons")
        Adapters.nullable(Adapters.list(Adapters.StringAdapter)).toJson(jsonWriter, customScalarAdapters, value.cons)
        jsonWriter.name("pros")
        Adapters.nullable(Adapters.list(Adapters.StringAdapter)).toJson(jsonWriter, customScalarAdapters, value.pros)
        jsonWriter.name("image")
        Adapters.nullable(Adapters.obj(MediaUnionAdapter, true)).toJson(jsonWriter, customScalarAdapters, value.image)
        jsonWriter.name("name")
        Adapters.StringAdapter.toJson(jsonWriter, customScalarAdapters, value.name)
        jsonWriter.name("reasonsToBuy")
        Adapters.NullableStringAdapter.toJson(jsonWriter, customScalarAdapters, value.reasonsToBuy)
        jsonWriter.name("summary")
        Adapters.StringAdapter.toJson(jsonWriter, customScalarAdapters, value.summary)
        jsonWriter.name("url")
        Adapters.NullableStringAdapter.toJson(jsonWriter, customScalarAdapters, value.url)
        jsonWriter.name("usp")
        Adapters.NullableStringAdapter.toJson(jsonWriter, customScalarAdapters, value.usp)
        jsonWriter.name("cta")
        Adapters.obj(TextAndUrlAdapter, false).toJson(jsonWriter, customScalarAdapters, value.cta)
    }

}
