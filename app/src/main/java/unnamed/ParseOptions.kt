package unnamed

/** Written from CommentCountCallback's call: the callback's error parameter must be present. */
object ParseOptions {
    fun describe(value: Any?) {
        checkNotNull(value) { "error" }
    }
}
