package landaZo.core.data.remote.model.responses

/**
 * Because T is declared out, a LandaZoResponse<Sub> can be used as a LandaZoResponse<Super>.
 */
sealed class LandaZoResponse<out T> {

    data class Success<T>(val data: T) : LandaZoResponse<T>()
    data class Error<T>(val error: Throwable) : LandaZoResponse<T>()
}
