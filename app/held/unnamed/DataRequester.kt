/*
 * Requests data for a media type and options, reporting through a callback.
 */
package unnamed

interface DataRequester {
    fun request(mediaType: MediaType2, requestOptions: RequestOptions, onResponse: Function1<Any?, Unit>)
}
