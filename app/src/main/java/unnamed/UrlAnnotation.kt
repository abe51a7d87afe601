package unnamed

@Keep
data class UrlAnnotation(
    val url: String,
)
