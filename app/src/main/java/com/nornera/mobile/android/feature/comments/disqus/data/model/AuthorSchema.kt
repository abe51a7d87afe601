/*
 * Gson fills this author record from JSON, with the avatar parsed as a nested object.
 */
package com.nornera.mobile.android.feature.comments.disqus.data.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
internal data class AuthorSchema(
    @SerializedName("name") val name: String? = null,
    @SerializedName("avatar") val avatarSchema: AvatarSchema? = null
)
