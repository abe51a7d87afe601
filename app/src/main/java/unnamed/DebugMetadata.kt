package unnamed

/**
 * The debug metadata that Kotlin writes on continuation classes (the stdlib's own is internal): version,
 * source file, line numbers per label, spilled names/slots, method and class name.
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class DebugMetadata(
    val v: Int = 1,
    val f: String = "",
    val l: IntArray = [],
    val n: Array<String> = [],
    val s: Array<String> = [],
    val i: IntArray = [],
    val m: String = "",
    val c: String = "",
)
