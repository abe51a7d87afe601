package unnamed

class EncodedUserProvider(val url: ParsedUrl) : () -> String? {
  override fun invoke(): String? {
    val url = this.url
    val username = url.username
    return if (username == null) {
      null
    } else if (username.isEmpty()) {
      ""
    } else {
      // Skips the protocol name and the three characters that follow it.
      val startIndex: Int = (url.protocol.name).length + 3
      val urlString = url.urlString
      urlString.substring(startIndex, urlString.indexOfAny(charArrayOf(':', '@'), startIndex))
    }
  }
}
