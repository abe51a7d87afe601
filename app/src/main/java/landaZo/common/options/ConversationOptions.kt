/*
 * Holds the settings for showing a conversation screen, built through a fluent builder and passed
 * between Android components as a Parcelable. Builder collects each setting, starting from
 * defaults, and build() hands them to the private constructor. Creator.createFromParcel is the
 * other route in and rebuilds an instance from a parcel. writeToParcel and createFromParcel must
 * handle the fields in the same order and with the same encoding, because a parcel carries no
 * field names: nullable objects get a leading 0 or 1 flag, enum values travel by name, and each
 * map is written as its size followed by its entries.
 */
package landaZo.common.options

import android.os.Parcel
import android.os.Parcelable
import landaZo.common.options.customizations.CommentActionsCustomizations
import landaZo.common.options.theme.LandaZoTheme
import landaZo.common.options.theme.LandaZoThemeParams
import unnamed.Appearance
import unnamed.ConversationStyle
import unnamed.CtaStyle
import unnamed.LanguageSelection
import unnamed.PairingTarget
import unnamed.LandaZoSortOption as SortBy
import unnamed.SortOption
import androidx.annotation.Keep

/**
 * Only the nested Builder and Creator call this constructor, so outside code gets instances
 * through Builder, default() or a parcel. customBiData and viewableMode are var and can be
 * reassigned after building; the other properties are fixed references.
 */
data class ConversationOptions private constructor(
    val theme: LandaZoThemeParams,
    val article: Article?,
    val articleSection: String?,
    val customizedTheme: LandaZoTheme?,
    val commentActions: CommentActionsCustomizations?,
    val sortOptionText: HashMap<SortBy, Int>,
    val filterTabsText: HashMap<SortOption, String>,
    val initialSortOption: SortBy?,
    val displayArticleHeader: Boolean,
    var customBiData: HashMap<String, String>,
    val readOnly: ReadOnlyMode,
    val preConversationStyle: CtaStyle,
    val conversationStyle: ConversationStyle,
    val commentCreationStyle: Appearance,
    val languageStrategy: LanguageSelection,
    val localeStrategy: PairingTarget,
    var viewableMode: OWViewableMode,
) : Parcelable {

    companion object {

        private const val DEFAULT_DISPLAY_ARTICLE_HEADER = true
        private val DEFAULT_READ_ONLY: ReadOnlyMode = ReadOnlyMode.DEFAULT

        @JvmField
        val CREATOR: Parcelable.Creator<ConversationOptions> = Creator()

        /**
         * Each call builds a new instance with every Builder default, for example
         * displayArticleHeader true, no article and empty maps.
         */
        fun default(): ConversationOptions = Builder().build()
    }

    class Creator : Parcelable.Creator<ConversationOptions> {

        /**
         * Reads values in exactly the order writeToParcel wrote them; reading one field too many
         * or too few shifts every later read onto the wrong bytes.
         */
        override fun createFromParcel(parcel: Parcel): ConversationOptions {
            val theme = LandaZoThemeParams.CREATOR.createFromParcel(parcel)
            // A 0 flag means writeToParcel saw null and wrote nothing more for the article, so the
            // Article reader is skipped.
            val articleIsNull = parcel.readInt() == 0
            val article = if (articleIsNull) null else Article.CREATOR.createFromParcel(parcel)
            val articleSection = parcel.readString()
            val customizedThemeIsNull = parcel.readInt() == 0
            val customizedTheme = if (customizedThemeIsNull) null else LandaZoTheme.CREATOR.createFromParcel(parcel)
            val commentActionsIsNull = parcel.readInt() == 0
            val commentActions =
                if (commentActionsIsNull) null else CommentActionsCustomizations.CREATOR.createFromParcel(parcel)
            // The map is stored as a count, then that many pairs of enum name and resource id;
            // with two entries the reader sees 2, then name, int, name, int. The HashMap capacity
            // is sized from the count, and an unknown name makes valueOf throw
            // IllegalArgumentException.
            val sortTextSize = parcel.readInt()
            val sortOptionText = HashMap<SortBy, Int>(sortTextSize)
            for (i in 0 until sortTextSize) {
                sortOptionText[SortBy.valueOf(parcel.readString()!!)] = parcel.readInt()
            }
            val tabFilterTextSize = parcel.readInt()
            val filterTabsText = HashMap<SortOption, String>(tabFilterTextSize)
            for (i in 0 until tabFilterTextSize) {
                // Keys are rebuilt with readParcelable using this class's class loader; a null key
                // or value fails at the !! here.
                filterTabsText[parcel.readParcelable(ConversationOptions::class.java.classLoader)!!] = parcel.readString()!!
            }
            val initialSortOptionIsNull = parcel.readInt() == 0
            val initialSortOption =
                if (initialSortOptionIsNull) null else SortBy.valueOf(parcel.readString()!!)
            // Any nonzero int is read as true, which matches the 1 or 0 written.
            val displayArticleHeader = parcel.readInt() != 0
            val customBiDataSize = parcel.readInt()
            val customBiData = HashMap<String, String>(customBiDataSize)
            for (i in 0 until customBiDataSize) {
                customBiData[parcel.readString()!!] = parcel.readString()!!
            }
            // ReadOnlyMode is read through its own CREATOR, so it carries no null flag and no
            // class name, unlike the readParcelable fields that follow.
            val readOnlyMode = ReadOnlyMode.CREATOR.createFromParcel(parcel)
            val preConversationStyle = parcel.readParcelable<CtaStyle>(ConversationOptions::class.java.classLoader)!!
            val conversationStyle = parcel.readParcelable<ConversationStyle>(ConversationOptions::class.java.classLoader)!!
            val commentCreationStyle = parcel.readParcelable<Appearance>(ConversationOptions::class.java.classLoader)!!
            val languageStrategy = parcel.readParcelable<LanguageSelection>(ConversationOptions::class.java.classLoader)!!
            val localeStrategy = parcel.readParcelable<PairingTarget>(ConversationOptions::class.java.classLoader)!!
            // viewableMode comes last as a name string; valueOf throws if the name is not an
            // OWViewableMode constant.
            val viewableMode = OWViewableMode.valueOf(parcel.readString()!!)
            return ConversationOptions(
                theme = theme,
                article = article,
                articleSection = articleSection,
                customizedTheme = customizedTheme,
                commentActions = commentActions,
                sortOptionText = sortOptionText,
                filterTabsText = filterTabsText,
                initialSortOption = initialSortOption,
                displayArticleHeader = displayArticleHeader,
                customBiData = customBiData,
                readOnly = readOnlyMode,
                preConversationStyle = preConversationStyle,
                conversationStyle = conversationStyle,
                commentCreationStyle = commentCreationStyle,
                languageStrategy = languageStrategy,
                localeStrategy = localeStrategy,
                viewableMode = viewableMode
            )
        }

        /**
         * Used by the framework to allocate typed arrays; every slot starts as null.
         */
        override fun newArray(size: Int): Array<ConversationOptions?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes in the order createFromParcel reads, so any change to one must be mirrored in the
     * other. HashMap iteration order is not fixed, but the reader rebuilds each map by key, so
     * entry order does not matter.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        theme.writeToParcel(parcel, flags)
        // Flag 1 is followed by the article's own data, while flag 0 stands alone.
        if (article == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            article.writeToParcel(parcel, flags)
        }
        // writeString accepts null and readString returns it as null, so articleSection needs no
        // separate flag.
        parcel.writeString(articleSection)
        if (customizedTheme == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            customizedTheme.writeToParcel(parcel, flags)
        }
        if (commentActions == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            commentActions.writeToParcel(parcel, flags)
        }
        parcel.writeInt(sortOptionText.size)
        for (mutableEntry in sortOptionText) {
            // Keys are written by enum name rather than ordinal, so the reader depends on the
            // constant names staying the same.
            parcel.writeString(mutableEntry.key.name)
            parcel.writeInt(mutableEntry.value)
        }
        parcel.writeInt(filterTabsText.size)
        for (mutableEntry in filterTabsText) {
            parcel.writeParcelable(mutableEntry.key, flags)
            parcel.writeString(mutableEntry.value)
        }
        if (initialSortOption == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(initialSortOption.name)
        }
        parcel.writeInt(if (displayArticleHeader) 1 else 0)
        parcel.writeInt(customBiData.size)
        for (mutableEntry in customBiData) {
            parcel.writeString(mutableEntry.key)
            parcel.writeString(mutableEntry.value)
        }
        readOnly.writeToParcel(parcel, flags)

        // writeParcelable records the class name before the object's data, which lets
        // readParcelable pick the matching subtype on the other side.
        parcel.writeParcelable(preConversationStyle, flags)
        parcel.writeParcelable(conversationStyle, flags)
        parcel.writeParcelable(commentCreationStyle, flags)
        parcel.writeParcelable(languageStrategy, flags)
        parcel.writeParcelable(localeStrategy, flags)
        parcel.writeString(viewableMode.name)
    }

    /**
     * Every field starts at a default, so build() can be called with no setters. Each setter
     * returns the same builder through apply for chaining, and a later call to the same setter
     * replaces the earlier value.
     */
    data class Builder(
        private var theme: LandaZoThemeParams = LandaZoThemeParams.default(),
        private var article: Article? = null,
        private var articleSection: String? = null,
        private var customizedTheme: LandaZoTheme? = null,
        private var commentActions: CommentActionsCustomizations? = null,
        private var sortOptionsCustomTitles: HashMap<SortBy, Int> = hashMapOf(),
        private var filterTabsCustomTitles: HashMap<SortOption, String> = hashMapOf(),
        private var initialSortOption: SortBy? = null,
        private var displayArticleHeader: Boolean = DEFAULT_DISPLAY_ARTICLE_HEADER,
        private var customBiData: HashMap<String, String> = hashMapOf(),
        private var readOnly: ReadOnlyMode = DEFAULT_READ_ONLY,
        private var preConversationStyle: CtaStyle = CtaStyle.RegularStyle(2),
        private var conversationStyle: ConversationStyle = ConversationStyle.Default,
        private var commentCreationStyle: Appearance = Appearance.Regular,
        private var languageStrategy: LanguageSelection = LanguageSelection.DeviceLanguage,
        private var localeStrategy: PairingTarget = PairingTarget.Device,
        private var viewableMode: OWViewableMode = OWViewableMode.PART_OF_FLOW
    ) {
        fun addTheme(theme: LandaZoThemeParams) = apply { this.theme = theme }
        fun configureArticle(article: Article?) = apply { this.article = article }
        fun configureArticleSection(articleSection: String?) =
            apply { this.articleSection = articleSection }

        fun setCustomTheme(customizedTheme: LandaZoTheme) =
            apply { this.customizedTheme = customizedTheme }

        fun setCommentActionsCustomizations(commentActions: CommentActionsCustomizations) =
            apply { this.commentActions = commentActions }

        /**
         * Entries accumulate per SortBy key; setting the same key twice keeps the last resource
         * id.
         */
        fun setCustomSortByOptionText(type: SortBy, textResId: Int) =
            apply { this.sortOptionsCustomTitles[type] = textResId }

        /**
         * Only options whose customText is non-null are stored, keyed by the option itself with
         * that text as the value. Options without text are skipped, and any earlier entry for an
         * equal key stays.
         */
        fun setCustomFilterTab(vararg type: SortOption) =
            apply {
                type.forEach {
                    it.customText?.let { text ->
                        this.filterTabsCustomTitles[it] = text
                    }
                }
            }

        fun setInitialSort(option: SortBy) =
            apply { this.initialSortOption = option }

        fun setDisplayArticleHeader(displayArticleHeader: Boolean) =
            apply { this.displayArticleHeader = displayArticleHeader }

        /**
         * Replaces the whole map rather than merging it with entries set earlier.
         */
        fun setCustomBiData(customBiData: HashMap<String, String>) =
            apply { this.customBiData = customBiData }

        fun setReadOnly(readOnly: ReadOnlyMode) = apply { this.readOnly = readOnly }

        fun setPreConversationStyle(style: CtaStyle) =
            apply { this.preConversationStyle = style }

        fun setConversationStyle(style: ConversationStyle) =
            apply { this.conversationStyle = style }

        fun setCommentCreationStyle(style: Appearance) =
            apply { this.commentCreationStyle = style }

        fun setLanguageStrategy(languageStrategy: LanguageSelection) =
            apply { this.languageStrategy = languageStrategy }

        fun setLocaleStrategy(localeStrategy: PairingTarget) =
            apply { this.localeStrategy = localeStrategy }

        fun setViewableMode(viewableMode: OWViewableMode) =
            apply { this.viewableMode = viewableMode }

        // Has no effect; the count is ignored.
        @Keep
        fun addMaxCountOfPreConversationComments(count: Int) = this

        /**
         * Passes the builder's current values straight to the constructor; the maps held here
         * become the built object's maps as they are.
         */
        fun build() =
            ConversationOptions(
                theme = this.theme,
                article = this.article,
                articleSection = this.articleSection,
                customizedTheme = this.customizedTheme,
                commentActions = this.commentActions,
                sortOptionText = this.sortOptionsCustomTitles,
                filterTabsText = this.filterTabsCustomTitles,
                initialSortOption = this.initialSortOption,
                displayArticleHeader = this.displayArticleHeader,
                customBiData = this.customBiData,
                readOnly = this.readOnly,
                preConversationStyle = this.preConversationStyle,
                conversationStyle = this.conversationStyle,
                commentCreationStyle = this.commentCreationStyle,
                languageStrategy = this.languageStrategy,
                localeStrategy = this.localeStrategy,
                viewableMode = this.viewableMode
            )
    }
}
