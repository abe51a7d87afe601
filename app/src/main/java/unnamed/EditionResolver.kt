/*
 * Declares one suspend lookup that resolves a ContentId against an Edition into an untyped result.
 */
package unnamed

import com.nornera.mobile.kmm.core.edition.model.Edition

interface EditionResolver {
    suspend fun resolveEdition(contentId: ContentId, edition: Edition): Any?
}
