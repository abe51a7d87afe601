/*
 * Looks up string resources by name in the package that owns a Google Play services common string.
 * The constructor resolves that package name once from the known string ID. getString returns null
 * when no string with the requested name exists in that package.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;

import androidx.annotation.NonNull;

import com.google.android.gms.common.R;
import com.google.android.gms.common.internal.Preconditions;

public final class ResourceStringLookup {
    public final Resources resources;
    public final String packageName;

    public ResourceStringLookup(@NonNull final Context context) {
        Preconditions.checkNotNull(context);
        this.resources = context.getResources();
        this.packageName = this.resources.getResourcePackageName(R.string.common_google_play_services_unknown_issue);
    }

    public final String getString(@NonNull final String str) {
        final int identifier = this.resources.getIdentifier(str, "string", this.packageName);
        // getIdentifier returns 0 for an unknown name, which becomes null here instead of a
        // resource exception.
        if (identifier == 0) {
            return null;
        }
        return this.resources.getString(identifier);
    }
}
