/*
 * Groups unrelated helpers around a Converter that parses a response body's whole text as a Short,
 * shared through the instance field. The companion forwards log calls to OTLogger, merges two
 * LocaleListCompat lists into one ordered list without repeats, and builds a focus Modifier chain.
 * The helpers keep no shared state and need no call order.
 */
package unnamed

import androidx.compose.foundation.focusable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import com.onetrust.otpublishers.headless.Internal.Log.OTLogger
import kotlin.jvm.internal.Intrinsics
import okhttp3.ResponseBody
import java.util.Locale

class AppUtils : Converter<ResponseBody, Short> {

    /**
     * Reads the entire body as text and parses it: "12" gives 12, while non-numeric text or values
     * outside -32768..32767 throw NumberFormatException.
     */
    override fun convert(value: ResponseBody): Short {
        return value.string().toShort()
    }

    companion object {
        @JvmField
        val instance = AppUtils()

        @JvmStatic
        fun log(level: Int, prefix: String, message: String, tag: String) {
            // The prefix is joined to the message with no separator, and the tag is passed to
            // OTLogger on its own.
            OTLogger.b(level, tag, prefix + message)
        }

        // Locales of the first list come first, followed by those of the second; duplicates are dropped.
        @JvmStatic
        fun combineLocales(first: LocaleListCompat, second: LocaleListCompat): LocaleListCompat {
            val impl = first.mImpl
            // An empty first list returns the shared empty list at once, and the second list is
            // never read.
            if (impl.isEmpty()) {
                return LocaleListCompat.sEmptyLocaleList
            }
            val set = LinkedHashSet<Locale>()
            var i = 0
            // One index walks both lists: with 2 locales in the first and 3 in the second, i runs
            // 0..4, reading first[0..1] and then second[0..2].
            while (i < second.mImpl.size() + impl.size()) {
                val locale: Locale? = if (i < impl.size()) {
                    impl.get(i)
                } else {
                    second.mImpl.get(i - impl.size())
                }
                // Null entries are skipped, and the LinkedHashSet keeps the first-seen order of
                // the rest.
                if (locale != null) {
                    set.add(locale)
                }
                i++
            }
            val list = LocaleListCompat.Api24Impl.createLocaleList(*set.toTypedArray())
            return LocaleListCompat(LocaleListPlatformWrapper(list))
        }

        @JvmStatic
        fun bindContentList(list: ArrayList<*>) {
            Intrinsics.checkNotNullParameter(null, "content")
            ErrorHelper.fail()
        }

        @JvmStatic
        fun focusableWithRequester(
            enabled: Boolean,
            focusRequester: FocusRequester,
            interactionSource: MutableInteractionSource?,
            properties: FocusProperties.() -> Unit
        ): Modifier {
            // The requester and properties come before focusable so that they attach to the focus
            // target it creates.
            return Modifier
                .focusRequester(focusRequester)
                .focusProperties(properties)
                .focusable(enabled, interactionSource)
        }
    }
}
