package landaZo.core.data.remote.model.requests

/** A piece of a comment's content as a request sends it, named by its type (ImageContentType: "image"). */
interface ContentType {
    val type: String
}
