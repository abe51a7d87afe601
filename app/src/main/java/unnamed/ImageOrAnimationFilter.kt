/*
 * Accepts content whose type is image or animation and rejects every other type.
 */
package unnamed

import landaZo.core.domain.appenum.ContentType
import landaZo.core.domain.model.Content

public object ImageOrAnimationFilter : (Content) -> Boolean {
    override fun invoke(content: Content): Boolean {
  return content.type == ContentType.IMAGE || (content.type == ContentType.ANIMATION)
    }
}
