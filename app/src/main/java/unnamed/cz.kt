/*
 * Holds application identity fields with defaults. Only osVersion has to be supplied by callers.
 */
package unnamed

data class ApplicationFields(
    val name: String = "exampleProduction",
    val packageName: String = "com.example.mobileclient",
    val versionName: String = "5.0.1",
    val versionCode: Int = 5011,
    val isDebugBuild: Boolean = false,
    val osVersion: String,
)
