package landaZo.core.domain.exceptions

/** The SDK has no spot or session yet (SocialConnectUrlBuilder logs it as SdkNotInitializedException). */
class SdkNotInitializedException(message: String) : Exception(message)
