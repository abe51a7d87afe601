/*
 * A predicate that rejects image, animation and preview-link content and accepts every other type.
 * One shared instance is exposed through the companion.
 */
package unnamed

import landaZo.core.domain.appenum.ContentType
import landaZo.core.domain.model.Content

class NonMediaContentFilter private constructor() : (Content) -> Boolean {
    override fun invoke(content: Content): Boolean {
        return content.type != ContentType.IMAGE &&
                content.type != ContentType.ANIMATION &&
                content.type != ContentType.PREVIEW_LINK
    }

    companion object { val instance = NonMediaContentFilter() }
}
