/*
 * Phone sign-in credential holding either a session id with an SMS code or a temporary proof with
 * a phone number, plus a verified flag. The constructor rejects any input that lacks one complete
 * pair. fromSessionAndCode builds the first kind, already marked verified. copy and clone both
 * build a new instance from the same field values. writeToParcel writes the fields in SafeParcel
 * layout, and the creator is PhoneAuthCredentialCreator.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;

/**
 * The {@link AuthCredential} implementation for phone authentication.
 */
public final class PhoneAuthCredential extends AuthCredential implements Cloneable {
    @NonNull
    public static final Parcelable.Creator<PhoneAuthCredential> CREATOR =
            new PhoneAuthCredentialCreator();

    public final String sessionInfo;

    public final String smsCode;

    public final String temporaryProof;

    public boolean verified;

    public final String phoneNumber;

    public PhoneAuthCredential(
            String sessionInfo,
            String smsCode,
            String temporaryProof,
            boolean verified,
            String phoneNumber) {
        // Empty strings count as missing, so sessionInfo "abc" with an empty smsCode passes only
        // if temporaryProof and phoneNumber are both non-empty.
        Preconditions.checkArgument(
                "Cannot create PhoneAuthCredential without either "
                        + "sessionInfo + smsCode or temporary proof + phoneNumber.",
                (!TextUtils.isEmpty(sessionInfo) && !TextUtils.isEmpty(smsCode))
                        || (!TextUtils.isEmpty(temporaryProof) && !TextUtils.isEmpty(phoneNumber)));
        this.sessionInfo = sessionInfo;
        this.smsCode = smsCode;
        this.temporaryProof = temporaryProof;
        this.verified = verified;
        this.phoneNumber = phoneNumber;
    }

    @NonNull
    public static PhoneAuthCredential fromSessionAndCode(
            @NonNull String sessionInfo, @NonNull String smsCode) {
        return new PhoneAuthCredential(sessionInfo, smsCode, null, true, null);
    }

    @NonNull
    @Override
    public final String getProvider() {
        return "phone";
    }

    @NonNull
    @Override
    public final AuthCredential copy() {
        return (PhoneAuthCredential) clone();
    }

    @NonNull
    @Override
    public final Object clone() {
        // The strings are shared, while verified is copied by value, so setting it later on one
        // instance does not change the other.
        return new PhoneAuthCredential(
                this.sessionInfo, this.smsCode, this.temporaryProof, this.verified, this.phoneNumber);
    }

    @Override
    public final void writeToParcel(@NonNull Parcel parcel, int flags) {
        // Field ids skip 3, and field 5 gets a fixed 4-byte header because the boolean is written
        // as a raw int, 1 or 0.
        int pos = ParcelWriter2.beginHeader(20293, parcel);
        ParcelWriter2.writeString(parcel, 1, this.sessionInfo, false);
        ParcelWriter2.writeString(parcel, 2, this.smsCode, false);
        ParcelWriter2.writeString(parcel, 4, this.temporaryProof, false);
        ParcelWriter2.writeFixedHeader(parcel, 5, 4);
        parcel.writeInt(this.verified ? 1 : 0);
        ParcelWriter2.writeString(parcel, 6, this.phoneNumber, false);
        ParcelWriter2.endHeader(pos, parcel);
    }
}
