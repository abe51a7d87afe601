/*
 * Shows a guidelines web page in a WebView, themed from the conversation options. newInstance
 * packs the url and options into the arguments bundle. onCreate reads them back and appends a dark
 * or light theme parameter, onCreateView inflates with a theme-wrapped inflater, and onViewCreated
 * loads the page. The nested Arguments type is a separate parcelable that does not use these
 * bundle keys.
 */
package unnamed

import android.graphics.Color
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebViewClient
import androidx.core.os.BundleCompat
import androidx.fragment.app.Fragment
import landaZo.common.options.ConversationOptions
import landaZo.core.R

/**
 * Fragment that displays Spot.IM community guidelines to the user.
 */
class CommunityGuidelinesFragment : Fragment() {

    /**
     * Assigned in onCreate only when arguments are present, so the fragment must be created with
     * arguments, as newInstance does, before its view is built.
     */
    private lateinit var url: String

    /**
     * Non-null only between onCreateView and onDestroyView, so the fragment does not keep a
     * destroyed view.
     */
    private var binding: CommunityGuidelinesBinding? = null

    private lateinit var conversationOptions: ConversationOptions

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments
        if (args != null) {
            // A missing options entry falls back to ConversationOptions.default().
            conversationOptions = BundleCompat.getParcelable(
                args, "conversation_options", ConversationOptions::class.java
            ) ?: ConversationOptions.default()
            val baseUrl = args.getString("extra_guidelines_url", "")
            // Dark mode is resolved against the current context, so the page gets theme=dark or
            // theme=light to match the app.
            val theme = if (conversationOptions.theme.isDarkModeEnabled(requireContext())) "dark" else "light"
            url = baseUrl.buildUrlWithParams(listOf("theme" to theme))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val context = requireContext()
        val themeResId = ThemeResolver.resolveTheme(context, conversationOptions.theme)
        // Cloning the inflater into a theme wrapper makes the layout use the options' theme rather
        // than the host activity's.
        val themedInflater = inflater.cloneInContext(ContextThemeWrapper(context, themeResId))
        // Inflated without a parent; the fragment manager attaches the returned root itself.
        val binding = themedInflater
            .inflate(R.layout.landazo_core_fragment_community_guidelines, null, false)
            .let(CommunityGuidelinesBinding::bind)
        this.binding = binding

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding!!.apply {
            // Closing finishes the whole hosting activity, not just this fragment.
            closeButton.setOnClickListener { this@CommunityGuidelinesFragment.requireActivity().finish() }

            webView.settings.apply {
                @Suppress("SetJavaScriptEnabled")
                javaScriptEnabled = true
            }
            webView.setBackgroundColor(Color.TRANSPARENT)
            // A plain WebViewClient keeps link navigation inside this WebView instead of handing
            // it to another app.
            webView.webViewClient = WebViewClient()

            webView.loadUrl(url)
        }
    }

    /**
     * Write order in writeToParcel must match read order in ArgumentsCreator.
     */
    data class Arguments(
        val postId: String,
        override val conversationOptions: ConversationOptions,
        val url: String
    ) : Parcelable, ConversationOptionsProvider {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.run {
                writeString(postId)
                writeParcelable(conversationOptions, flags)
                writeString(url)
            }
        }

        class ArgumentsCreator : Parcelable.Creator<Arguments> {
            override fun createFromParcel(source: Parcel): Arguments {
                // Each !! throws if the parcel holds a null where a value is expected.
                return Arguments(
                    postId = source.readString()!!,
                    conversationOptions = source.readParcelable<ConversationOptions>(Arguments::class.java.classLoader)!!,
                    url = source.readString()!!
                )
            }

            override fun newArray(size: Int): Array<Arguments?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            /**
             * JvmField exposes CREATOR as the static field that Android's Parcelable lookup needs.
             */
            @JvmField
            val CREATOR: Parcelable.Creator<Arguments> = ArgumentsCreator()
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0

        /** The guidelines page at url, themed by the options (read back in onCreate). */
        fun newInstance(url: String, conversationOptions: ConversationOptions) = CommunityGuidelinesFragment().apply {
            arguments = Bundle().apply {
                putString("extra_guidelines_url", url)
                putParcelable("conversation_options", conversationOptions)
            }
        }
    }
}
