/*
 * Groups static helpers. They parse a MediaFragment from GraphQL JSON, read the dark-mode flag and
 * string resources inside composition, log events from vararg pairs, and unpack axis sizes from a
 * packed Long.
 */
package unnamed

import android.content.res.Resources
import com.apollographql.apollo3.api.Adapter

internal class ResourceHelper : Adapter {
    companion object {
        @JvmStatic
        fun parseElement(reader: JsonReader, adapters: CustomScalarAdapters): MediaFragment {
            var typename = reader.readTypeName()
            return if (typename == "Image") {
                // selectName gives the index of the matched name. Only index 0 overwrites
                // typename, and the loop stops at the first other field.
                while (reader.selectName(TypenameFields7.names) == 0) {
                    typename = ScalarAdapters.stringAdapter.fromJson(reader, adapters) as String
                }
                // Rewinding lets CreditSerializer2 read the same object again from its start.
                reader.rewind()
                val credits = CreditSerializer2.read(reader, adapters)
                ImageMediaFragment(
                    typename,
                    credits
                )
            } else {
                while (reader.selectName(MediaTypenameFields.names) == 0) {
                    typename = ScalarAdapters.stringAdapter.fromJson(reader, adapters) as String
                }

                // Credits are read only when the runtime typename satisfies the Image
                // possible-types condition; otherwise they are null.
                val credits =
                    if (GraphQLUtils.evaluate(
                            GraphQLUtils.possibleTypes("Image"),
                            adapters.adapterContext.variables(),
                            typename,
                            adapters.adapterContext
                        )
                    ) {
                        reader.rewind()
                        CreditSerializer2.read(reader, adapters)
                    } else {
                        null
                    }

                OtherMediaFragment(
                    typename,
                    credits
                )
            }
        }

        @JvmStatic
        fun isDarkModeEnabled(composer: Composer): Boolean {
            composer.startReplaceGroup(-1821450500)
            val enabled = (composer.consume(LocalColorScheme) as ColorScheme).isDark()
            composer.endReplaceGroup()
            return enabled
        }

        @JvmStatic
        fun EventTracker2.logEvent(eventName: String, vararg params: Pair<*, *>) {
            log(eventName, params.toPropertyMap())
        }

        @JvmStatic
        fun EventTracker2.logEventWithSource(eventName: String, vararg params: Pair<*, *>) {
            logWithSource(eventName, params.toPropertyMap())
        }

        @JvmStatic
        fun PagedItem.getAxisSize(orientation: Orientation): Int {
            // The Long holds the vertical size in its low 32 bits and the horizontal size in its
            // high 32 bits. For example, 0x0000000A00000014 gives 20 vertically and 10
            // horizontally.
            return if (orientation == Orientation.Vertical) {
                (timestamp and 0xFFFFFFFFL).toInt()
            } else {
                (timestamp shr 32).toInt()
            }
        }

        @JvmStatic
        fun getStringResource(resId: Int, formatArgs: Array<Any?>, composer: Composer): String {
            composer.startReplaceGroup(260996904)
            val resources = composer.consume(LocalResources) as Resources

            // The cached string is invalidated when the id, the resources or any format argument changes.
            val keys = arrayOf<Any?>(resId, resources, *formatArgs)
            // Every key is passed to changed even after one reports a change, so each key's stored
            // value is still updated.
            var invalid = false
            for (key in keys) {
                invalid = invalid or composer.changed(key)
            }
            var value = composer.rememberedValue()
            // Composer.Empty means nothing has been remembered yet, as on first composition.
            if (invalid || value === Composer.Empty) {
                value = resources.getString(resId, *formatArgs)
                composer.updateRememberedValue(value)
            }
            val result = value as String
            composer.endReplaceGroup()
            return result
        }
    }
}
