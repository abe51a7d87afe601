/*
 * Converts content items between the remote and domain models. A list is mapped item by item, and
 * then resolveMentions rewrites mention placeholders in the first text item into readable names
 * and records each name's position on its mention item. toRemote maps back field by field and
 * leaves out the derived previewDomain and any recorded indexes.
 */
package unnamed

import java.net.URI
import landaZo.core.data.remote.model.ContentRemote
import landaZo.core.data.remote.model.ContentRemoteType
import landaZo.core.domain.appenum.ContentType
import landaZo.core.domain.model.Content

/**
 * If mapping or mention resolution throws UnsupportedContentTypeException, the whole list becomes empty
 * rather than dropping only the failing item.
 */
fun List<ContentRemote>.toContents(): List<Content> =
    try {
        map { it.toContent() }.resolveMentions()
    } catch (e: UnsupportedContentTypeException) {
        emptyList()
    }

fun ContentRemote.toContent(): Content =
    ContentType.getContentType(type).let { contentType ->
        Content(
            id = this.id.orEmpty(),
            userId = userId,
            displayName = displayName,
            text = text,
            type = contentType,
            url = url,
            imageId = imageId,
            originalWidth = originalWidth,
            originalHeight = originalHeight,
            originalUrl = originalUrl,
            title = title,
            description = description,
            previewDomain = if (contentType == ContentType.PREVIEW_LINK && url != null)
                runCatching { URI(url).host }.getOrNull()
                    ?.replace("www.", "") else null,
            previewUrl = previewUrl,
            previewHeight = previewHeight,
            previewWidth = previewWidth,
            thumbnailUrl = thumbnailUrl
        )
    }

// Replaces each mention placeholder in the first text content with "@" and the mentioned
// user's display name, and records the replaced range on the mentioned user's content.
fun List<Content>.resolveMentions(): List<Content> = associateBy { it.id }.toMutableMap().run {
    // Items are keyed by id, so a duplicate id replaces the earlier item while keeping first-seen
    // order. With no text item or null text the original list is returned, and otherwise the map's
    // values are returned.
    firstOrNull { it.type == ContentType.TEXT }?.let { textContent ->
        textContent.text?.let { originalText ->
            Regex("""@\{"id": "([a-zA-Z0-9-]+)"\}""").findAll(originalText)
                .fold(0) { offset, matchResult ->
                    val mentionUserId = matchResult.groupValues[1]
                    // An id with no matching item leaves its placeholder in the text.
                    val mentionUser = get(mentionUserId)
                        ?: return@fold offset
                    // Reads the text item from the map each time so that earlier replacements are
                    // kept.
                    val mentionContent = get(textContent.id)!!

                    return@fold if (mentionUser.type == ContentType.USER_MENTION) {
                        val mentionedDisplayNameStartIndex = matchResult.range.first + offset
                        val mentionedDisplayNameEndIndex = matchResult.range.last + 1 + offset
                        val mentionedDisplayName = if (mentionUser.type == ContentType.USER_MENTION) "@" + (mentionUser.displayName ?: "") else ""
                        val mentionedDisplayNameCount = mentionedDisplayName.length
                        val originalTextOffset = offset + mentionedDisplayNameCount - matchResult.value.length
                        val range = mentionedDisplayNameStartIndex to mentionedDisplayNameStartIndex + mentionedDisplayNameCount
                        // Ranges are end-exclusive positions in the rewritten text, added to any
                        // ranges the mention item already has.
                        val updatedMentionUser = mentionUser.copy(indexes = mentionUser.indexes.orEmpty().toMutableSet().apply {
                            add(range)
                        })
                        set(mentionUserId, updatedMentionUser)
                        set(mentionContent.id, mentionContent.copy(text = mentionContent.text?.replaceRange(
                            mentionedDisplayNameStartIndex,
                            mentionedDisplayNameEndIndex,
                            mentionedDisplayName
                        )))
                        originalTextOffset
                    } else offset
                }
        }
    }?.let { values.toList() } ?: this@resolveMentions
}

fun Content.toRemote(): ContentRemote =
    ContentRemote(
        id = id,
        userId = userId,
        displayName = displayName,
        text = text,
        type = when (type) {
            // The when has no else branch, so a new ContentType constant needs a branch here
            // before this compiles.
            ContentType.TEXT -> ContentRemoteType.TEXT
            ContentType.IMAGE -> ContentRemoteType.IMAGE
            ContentType.ANIMATION -> ContentRemoteType.ANIMATION
            ContentType.PREVIEW_LINK -> ContentRemoteType.PREVIEW_LINK
            ContentType.USER_MENTION -> ContentRemoteType.USER_MENTION
            ContentType.VIDEO -> ContentRemoteType.VIDEO
        },
        url = url,
        imageId = imageId,
        originalWidth = originalWidth,
        originalHeight = originalHeight,
        originalUrl = originalUrl,
        title = title,
        description = description,
        previewUrl = previewUrl,
        previewHeight = previewHeight,
        previewWidth = previewWidth,
        thumbnailUrl = thumbnailUrl
    )
