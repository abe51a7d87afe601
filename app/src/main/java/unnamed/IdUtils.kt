package unnamed

import java.util.UUID

/** The SDK's ids as text. */
object IdUtils {
    fun uuidToString(uuid: UUID): String = uuid.toString()
}
