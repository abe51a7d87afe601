/*
 * Turns an HttpUrl input into its string form.
 */
package unnamed

import okhttp3.HttpUrl

class HttpUrlToStringConverter : DataConverter {
    override fun convert(data: Any, options: ImageOptions2): Any {
        return (data as HttpUrl).toString()
    }

}
