package unnamed

/**
 * Each call builds a new AndroidPath with argument 0.
 */
fun createDefault(): AndroidPath {
    return AndroidPath(0)
}
