/*
 * Apollo adapter for a logo with nullable dark and light fields. fromJson loops on selectName over
 * responseNames and parses each field it meets with a nullable adapter. Any other result ends the
 * loop and builds Logo2 from what was read, so fields that were never seen stay null. toJson
 * writes each name followed by its value.
 */
package unnamed

import com.apollographql.apollo3.api.Adapter

object ThemeModeSerializer : Adapter {
    @JvmField
    val responseNames: List<String> = ArrayUtils5.listOf("dark", "light")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Any {
        var dark: BigMatchFragment.Dark? = null
        var light: BigMatchFragment.Light? = null
        while (true) {
            when (reader.selectName(responseNames)) {
                0 -> dark = ScalarAdapters.bindingOf(ScalarAdapters.nullableOf(UrlPayloadSerializer4.INSTANCE, false))
                    .fromJson(reader, customScalarAdapters) as BigMatchFragment.Dark?
                1 -> light = ScalarAdapters.bindingOf(ScalarAdapters.nullableOf(UrlDataSerializer.INSTANCE, false))
                    .fromJson(reader, customScalarAdapters) as BigMatchFragment.Light?
                else -> return BigMatchFragment.Logo2(dark, light)
            }
        }
    }

    override fun toJson(writer: JsonStreamWriter, customScalarAdapters: CustomScalarAdapters, value: Any?) {
        val logo = value as BigMatchFragment.Logo2
        writer.writeString("dark")
        ScalarAdapters.bindingOf(ScalarAdapters.nullableOf(UrlPayloadSerializer4.INSTANCE, false))
            .toJson(writer, customScalarAdapters, logo.dark)
        writer.writeString("light")
        ScalarAdapters.bindingOf(ScalarAdapters.nullableOf(UrlDataSerializer.INSTANCE, false))
            .toJson(writer, customScalarAdapters, logo.light)
    }
}
