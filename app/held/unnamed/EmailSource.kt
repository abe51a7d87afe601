package unnamed

/**
 * Singleton document id for email, keyed by the string "email".
 */
data object Email : DocumentRepository.DocumentId("email")
