/*
 * Holds app and device identity plus a fixed session SDK version and log environment, with value
 * equality written by hand. equals, hashCode and toString each cover all six values, including the
 * two fixed ones, so two instances are equal exactly when their four constructor arguments are
 * equal.
 */
package unnamed

/** Describes the app and device; the session SDK version and log environment are fixed. */
class ApplicationInfo2(
    val appId: String,
    val deviceModel: String,
    val osVersion: String,
    val androidAppInfo: AndroidAppInfo,
) {
    val sessionSdkVersion: String = "2.0.3"
    val logEnvironment: LogEnvironment = LogEnvironment.LOG_ENVIRONMENT_PROD

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ApplicationInfo2) return false
        return appId == other.appId &&
            deviceModel == other.deviceModel &&
            sessionSdkVersion == other.sessionSdkVersion &&
            osVersion == other.osVersion &&
            logEnvironment == other.logEnvironment &&
            androidAppInfo == other.androidAppInfo
    }

    /**
     * Folds the six fields in the same order as equals, multiplying by 31 before each addition, so
     * equal instances always give equal hashes.
     */
    override fun hashCode(): Int {
        var result = appId.hashCode()
        result = 31 * result + deviceModel.hashCode()
        result = 31 * result + sessionSdkVersion.hashCode()
        result = 31 * result + osVersion.hashCode()
        result = 31 * result + logEnvironment.hashCode()
        result = 31 * result + androidAppInfo.hashCode()
        return result
    }

    override fun toString(): String =
        "ApplicationInfo(appId=$appId, deviceModel=$deviceModel, sessionSdkVersion=$sessionSdkVersion, " +
            "osVersion=$osVersion, logEnvironment=$logEnvironment, androidAppInfo=$androidAppInfo)"
}
