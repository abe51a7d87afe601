/*
 * Converts the settings object's single commentsAllowed boolean to and from JSON through the
 * shared boolean adapter.
 */
package unnamed

import com.apollographql.apollo3.api.Adapter
internal object CommentsAllowedAdapter2 : Adapter<CommentSettingsData.Settings2> {
    private val commentsAllowedKeys = listOf("commentsAllowed")
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): CommentSettingsData.Settings2 {
        var commentsAllowed: Boolean? = null
        // selectName returns 0 only for commentsAllowed, so each occurrence is read and the last
        // one kept, and the loop stops at the first other result.
        while (reader.selectName(commentsAllowedKeys) == 0) {
            commentsAllowed = ResponseAdapters.booleanAdapter.fromJson(reader, customScalarAdapters)
        }

        // If the field never appeared, commentsAllowed is still null and the !! throws
        // NullPointerException.
        return CommentSettingsData.Settings2(
            commentsAllowed = commentsAllowed!!,
        )
    }

    override fun toJson(
        writer: JsonStreamWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: CommentSettingsData.Settings2,
    ) {
        writer.writeString("commentsAllowed")
        ResponseAdapters.booleanAdapter.toJson(writer, customScalarAdapters, value.commentsAllowed)
    }
}
