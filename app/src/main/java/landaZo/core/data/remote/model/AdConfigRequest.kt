/*
 * Plain request model pairing a day string with an integer hour.
 */
package landaZo.core.data.remote.model

data class AdConfigRequest(
    val day: String,
    val hour: Int
)
