package unnamed

/**
 * Thrown for a comment content type this SDK version does not know (ContentType.getContentType).
 */
class UnsupportedContentTypeException(contentType: String) : Throwable() {

    override val message = "$contentType content type not supported by current version of the SDK"
}
