/*
 * Wraps a non-null ConversationRepository and exposes it as a field.
 */
package unnamed

import org.jetbrains.annotations.NotNull

class ConversationRepositoryHolder(
    @NotNull @JvmField val conversationRepository: ConversationRepository
)
