package unnamed

/**
 * Pool size taken from the "kotlinx.serialization.json.pool.size" system property;
 * 2097152 when it is missing or not a number.
 */
object JsonPoolConfig {
    @JvmField
    val poolSize: Int =
        (runCatching { System.getProperty("kotlinx.serialization.json.pool.size")?.toIntOrNull() }.getOrNull()
            ?: (2 * 1024 * 1024))
}
