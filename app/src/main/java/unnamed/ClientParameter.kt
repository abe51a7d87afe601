/*
 * Models a closed set of client parameters, each pairing a fixed string key with a string value.
 * Every subtype hard-codes its key in its body and takes its value through its constructor.
 * AndroidApiLevel, AndroidVersion and DeviceModel default their value from android.os.Build.
 * BuildFlavor and BuildType default to fixed strings. The remaining subtypes require the caller to
 * supply a value.
 */
package unnamed

import android.os.Build

/**
 * Sealed, so every subtype must be declared here, and a `when` over ClientParameter can cover all
 * of them without an else branch.
 */
sealed interface ClientParameter {

    /**
     * Each subtype sets its key in the class body rather than the constructor, so it is left out
     * of the data-class equals, hashCode, toString and copy. Two instances of the same subtype are
     * therefore equal whenever their values match.
     */
    val key: String
    /**
     * Values are always strings, so numbers and flags must be converted before they are stored.
     * For example, an SDK_INT of 34 becomes "34".
     */
    val value: String

    /**
     * The Build default is read each time the class is constructed without an argument, not once
     * at class load.
     */
    data class AndroidApiLevel(override val value: String = Build.VERSION.SDK_INT.toString()) : ClientParameter {
        override val key = "ow_android_api_level"
    }

    data class AndroidVersion(override val value: String = Build.VERSION.RELEASE) : ClientParameter {
        override val key = "ow_android_version"
    }

    /**
     * Passing any string replaces "public"; the default applies only when the argument is omitted.
     */
    data class BuildFlavor(override val value: String = "public") : ClientParameter {
        override val key = "ow_build_flavor"
    }

    data class BuildType(override val value: String = "release") : ClientParameter {
        override val key = "ow_build_type"
    }

    data class ConversationOptionsArticleSection(override val value: String) : ClientParameter {
        override val key = "ow_conversation_options_article_section"
    }

    data class ConversationOptionsCommentCreationStyle(override val value: String) : ClientParameter {
        override val key = "ow_conversation_options_comment_creation_style"
    }

    data class ConversationOptionsConversationStyle(override val value: String) : ClientParameter {
        override val key = "ow_conversation_options_conversation_style"
    }

    data class ConversationOptionsCustomBiData(override val value: String) : ClientParameter {
        override val key = "ow_conversation_options_custom_bi_data"
    }

    data class ConversationOptionsDisplayArticleHeader(override val value: String) : ClientParameter {
        override val key = "ow_conversation_options_display_article_header"
    }

    data class ConversationOptionsFilterTabsOverrides(override val value: String) : ClientParameter {
        override val key = "ow_conversation_options_filter_tabs_overrides"
    }

    data class ConversationOptionsInitialSortOption(override val value: String) : ClientParameter {
        override val key = "ow_conversation_options_initial_sort_option"
    }

    data class ConversationOptionsLanguageStrategy(override val value: String) : ClientParameter {
        override val key = "ow_conversation_options_language_strategy"
    }

    data class ConversationOptionsLocaleStrategy(override val value: String) : ClientParameter {
        override val key = "ow_conversation_options_locale_strategy"
    }

    data class ConversationOptionsPreConversationStyle(override val value: String) : ClientParameter {
        override val key = "ow_conversation_options_pre_conversation_style"
    }

    /**
     * The value is stored exactly as given, with no conversion to a boolean or any check that it
     * forms one.
     */
    data class ConversationOptionsReadOnly(override val value: String) : ClientParameter {
        override val key = "ow_conversation_options_read_only"
    }

    data class ConversationOptionsSortOption(override val value: String) : ClientParameter {
        override val key = "ow_conversation_options_sort_option"
    }

    data class ConversationOptionsViewableMode(override val value: String) : ClientParameter {
        override val key = "ow_conversation_options_viewable_mode"
    }

    data class DeviceModel(override val value: String = Build.MODEL) : ClientParameter {
        override val key = "ow_device_model"
    }

    data class Platform(override val value: String) : ClientParameter {
        override val key = "ow_platform"
    }

    data class PostId(override val value: String) : ClientParameter {
        override val key = "ow_post_id"
    }

    data class PublisherScheme(override val value: String) : ClientParameter {
        override val key = "ow_publisher_scheme"
    }

    data class PublisherVersion(override val value: String) : ClientParameter {
        override val key = "ow_publisher_version"
    }

    data class SpotId(override val value: String) : ClientParameter {
        override val key = "ow_spot_id"
    }
}
