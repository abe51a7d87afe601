package unnamed

/** A kind of non-fatal error, named and numbered in FcNonFatalException's message. */
interface NonFatalErrorSource {
    val name: String

    fun code(): Int
}
