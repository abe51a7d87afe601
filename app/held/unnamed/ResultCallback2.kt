package unnamed

import retrofit2.HttpException

/**
 * Receives a request's outcome as a result body, a general or Retrofit HTTP exception, or
 * completion.
 */
interface ResultCallback2 {

    fun onResult(body: ResultBody)

    fun onSuccess(body: ResultBody)

    fun onFailure(e: Exception)

    fun onHttpError(e: HttpException)

    fun onComplete()
}
