/*
 * Parcelable user result that wraps a user record, a profile key-value built from the record's
 * provider entries, and the record's preferences. The constructor takes the profile from provider
 * raw info, or falls back to one carrying only the new-user flag. writeToParcel emits the three
 * fields as numbered entries inside one object header.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.List;

public final class ParcelableUser implements UserResult
{
    /**
     * Creator the platform uses to rebuild instances from a parcel.
     */
    public static final Parcelable.Creator<ParcelableUser> CREATOR = new TripleFieldParcelCreator();

    @NonNull
    public UserRecord user;
    public ParcelableKeyValue profile;
    public ParcelablePreferences preferences;

    public ParcelableUser(UserRecord user)
    {
        // A null record is rejected before any field is assigned.
        if (user == null)
        {
            throw new NullPointerException("null reference");
        }
        this.user = user;
        List<ProviderInfo> providerInfos = user.providerInfos;
        this.profile = null;
        // The last provider entry with non-empty raw info wins.
        for (int i = 0; i < providerInfos.size(); i++)
        {
            if (!TextUtils.isEmpty(providerInfos.get(i).rawInfo))
            {
                this.profile = new ParcelableKeyValue(providerInfos.get(i).providerId, providerInfos.get(i).rawInfo,
                        user.newUser);
            }
        }
        // When no provider has raw info, including when the provider list is empty, a profile is
        // still created and carries just the new-user flag.
        if (this.profile == null)
        {
            this.profile = new ParcelableKeyValue(user.newUser);
        }
        this.preferences = user.preferences;
    }

    public ParcelableUser()
    {
    }

    @Override
    public final int describeContents()
    {
        return 0;
    }

    @Override
    public final UserRecord getUser()
    {
        return this.user;
    }

    @Override
    public final void writeToParcel(@NonNull Parcel out, int flags)
    {
        // finishObjectHeader takes the value returned by beginObjectHeader and must come after the
        // last field. Field ids 1, 2 and 3 identify user, profile and preferences.
        int header = ParcelWriter.beginObjectHeader(20293, out);
        ParcelWriter.writeParcelable(out, 1, this.user, flags, false);
        ParcelWriter.writeParcelable(out, 2, this.profile, flags, false);
        ParcelWriter.writeParcelable(out, 3, this.preferences, flags, false);
        ParcelWriter.finishObjectHeader(header, out);
    }
}
