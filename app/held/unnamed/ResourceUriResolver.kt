/*
 * Rewrites android.resource URIs that name a resource by type and name into the same scheme with
 * the numeric resource id, looked up in the owning package's resources; any other URI yields null.
 */
package unnamed

import android.content.ContentResolver
import android.net.Uri
import androidx.core.net.toUri

/**
 * Support converting [Uri]s that follow the `android.resource://{packageName}/{type}/{name}` pattern.
 */
class ResourceUriResolver : Resolver<Uri> {
    override fun resolve(data: Uri, options: ImageOptions): Uri? {
        if (data.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE) {
            val authority = data.authority
            if (authority.isNullOrBlank() || data.pathSegments.size != 2) return null

            // Get the resource id, or throw if it doesn't exist.
            val resources = options.context.packageManager.getResourcesForApplication(authority)
            val resId = resources.getIdentifier(data.pathSegments[1], data.pathSegments[0], authority)
            check(resId != 0) { "Invalid android.resource URI: $data" }

            return "${ContentResolver.SCHEME_ANDROID_RESOURCE}://$authority/$resId".toUri()
        }

        return null
    }
}
