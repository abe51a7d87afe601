package unnamed

/**
 * Holds the http request information.
 * This is an Http abstraction for any type of send over the wire data request.
 */
class HttpRequest(
    val method: HttpMethod,
    val url: String,
    val headers: List<HttpHeader>,
    val body: ContentBody?,
){
    fun toBuilder(): Builder {
        val builder = Builder(method= method, url= url)
        body?.let {
            builder.body = it
        }
        // Headers are copied into the builder's own list, so editing the builder leaves this
        // request's headers unchanged.
        builder.headers+=headers
        return builder
    }

    class Builder(
        val method: HttpMethod,
        val url: String
    ){
        var body: ContentBody? = null
        val headers = mutableListOf<HttpHeader>()

    }
}
