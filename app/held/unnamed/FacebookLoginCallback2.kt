package unnamed

import com.facebook.FacebookException
import com.facebook.login.j0

/**
 * A flow ends in success, error or user cancellation, each reported through its own method below.
 */
interface FacebookLoginCallback2<RESULT> {

    /**
     * Called when the flow completes successfully
     * [result] - the result returned by the flow
     */
    fun onSuccess(result: j0)

    /**
     * Called when the flow fails
     *
     * [error] - the reason why the flow failed
     */
    fun onError(error: FacebookException)

    /**
     * Called when the user cancels the flow
     */
    fun onCancel()
}
