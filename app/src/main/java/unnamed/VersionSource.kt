package unnamed

/** The platform's API level (SdkVersionProvider). */
interface VersionSource {
    val sdkVersion: Int
}
