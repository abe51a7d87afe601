package unnamed

import androidx.credentials.exceptions.domerrors.DomError

/** DOM error of the invalid state type. */
class CredentialInvalidStateException : DomError("androidx.credentials.TYPE_INVALID_STATE_ERROR")
