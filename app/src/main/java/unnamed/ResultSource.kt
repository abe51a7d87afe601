package unnamed

import android.security.identity.ResultData

interface ResultSource {
    fun result(): ResultData
}
