/*
 * Groups JSON helpers for Content arrays with a Modifier builder. createModifier hands its
 * arguments to a ComposedModifierFactory, with sortOrder moved to after onPermissionGranted. The
 * codec's static methods build a fresh JsonCodec on each call, and get returns a new empty
 * concurrent map every time.
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import java.util.concurrent.ConcurrentHashMap
import landaZo.core.domain.model.Content

fun createModifier(
    dataSupplier: ClientDataSupplier,
    present: ContentDraftProvider,
    permissionState: PermissionState,
    sortOrder: ClientDataSupplier.LandaZoSortOrder,
    subscribeState: Boolean,
    showProgress: Boolean,
    onClickPowerAppeal: IntIndexMapping,
    onPermissionGranted: PermissionGrantedHandler,
    offset: Int
): Modifier =
    Modifier.composed(
        factory =
        ComposedModifierFactory(
            dataSupplier,
            present,
            permissionState,
            subscribeState,
            showProgress,
            onClickPowerAppeal,
            onPermissionGranted,
            sortOrder,
            offset
        )
    )

class ContentJsonCodec : ValueProvider {
    companion object {
        @JvmStatic
        fun deserializeContents(jsonString: String?): Array<Content>? {
            return try {
                // Null input and any exception thrown while parsing both give null, so callers
                // can't tell bad JSON from absent JSON.
                jsonString?.let { JsonCodec().fromJson(Array<Content>::class.java, it) }
            } catch (ex: Exception) {
                null
            }
        }

        @JvmStatic
        fun serializeToJson(toJson: Any?): String? {
            return toJson?.let { JsonCodec().toJson(it) }
        }
    }

    override fun get(): ConcurrentHashMap<Any, Any> =
        ConcurrentHashMap<Any, Any>()

}
