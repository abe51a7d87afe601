package landaZo.core

import android.app.Application
import android.os.Bundle
import android.os.Parcel
import landaZo.common.options.ConversationOptions
import landaZo.core.presentation.navigation.args.Arguments
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.CtaStyle
import unnamed.LandaZoSortOption
import unnamed.LanguageSelection
import java.util.Locale

/** The arguments an SDK screen is opened with survive the parcel trip an intent's extras take. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ConversationArgumentsTest {
    @Test
    fun optionsComeBackFromTheParcel() {
        val options = ConversationOptions.Builder()
            .setCustomSortByOptionText(LandaZoSortOption.NEWEST, 42)
            .setPreConversationStyle(CtaStyle.CompactStyle)
            .setLanguageStrategy(LanguageSelection.CustomLanguage(Locale.GERMAN))
            .build()
        val parcel = Parcel.obtain()
        Bundle().apply { putParcelable("args", Arguments("post-1", options)) }.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)

        val restored = parcel.readBundle(Arguments::class.java.classLoader)!!.getParcelable<Arguments>("args")!!

        assertEquals("post-1", restored.postId)
        assertEquals(options, restored.conversationOptions)
    }
}
