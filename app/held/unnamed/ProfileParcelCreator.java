package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.internal.firebase_auth_api.zzafm;
import com.google.android.gms.internal.firebase_auth_api.zzaft;

import java.util.ArrayList;

public final class ProfileParcelCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      int end = SafeParcelReader.w(parcel);
      zzafm tokenResponse = null;
      String appName = null;
      String userType = null;
      ArrayList userInfos = null;
      ArrayList providers = null;
      String version = null;
      Boolean anonymous = null;
      ParcelFieldB metadata = null;
      ParcelFieldC credential = null;
      ParcelFieldD multiFactor = null;
      ArrayList extraRecords = null;
      boolean newUser = false;
      ParcelFieldE defaultUserInfo = null;

      while(parcel.dataPosition() < end) {
         int header = parcel.readInt();
         switch ((char)header) {
            case '\u0001':
               tokenResponse = SafeParcelReader.e(parcel, header, zzafm.CREATOR);
               break;
            case '\u0002':
               defaultUserInfo = SafeParcelReader.e(parcel, header, ParcelFieldE.CREATOR);
               break;
            case '\u0003':
               appName = SafeParcelReader.f(header, parcel);
               break;
            case '\u0004':
               userType = SafeParcelReader.f(header, parcel);
               break;
            case '\u0005':
               userInfos = SafeParcelReader.j(parcel, header, ParcelFieldE.CREATOR);
               break;
            case '\u0006':
               providers = SafeParcelReader.h(header, parcel);
               break;
            case '\u0007':
               version = SafeParcelReader.f(header, parcel);
               break;
            case '\b':
               anonymous = SafeParcelReader.m(header, parcel);
               break;
            case '\t':
               metadata = SafeParcelReader.e(parcel, header, ParcelFieldB.CREATOR);
               break;
            case '\n':
               newUser = SafeParcelReader.l(header, parcel);
               break;
            case '\u000b':
               credential = SafeParcelReader.e(parcel, header, ParcelFieldC.CREATOR);
               break;
            case '\f':
               multiFactor = SafeParcelReader.e(parcel, header, ParcelFieldD.CREATOR);
               break;
            case '\r':
               extraRecords = SafeParcelReader.j(parcel, header, zzaft.CREATOR);
               break;
            default:
               SafeParcelReader.v(header, parcel);
         }
      }

      SafeParcelReader.k(end, parcel);
      ParcelFieldA profile = new ParcelFieldA(0);
      profile.tokenResponse = tokenResponse;
      profile.defaultUserInfo = defaultUserInfo;
      profile.appName = appName;
      profile.userType = userType;
      profile.userInfos = userInfos;
      profile.providers = providers;
      profile.version = version;
      profile.anonymous = anonymous;
      profile.metadata = metadata;
      profile.newUser = newUser;
      profile.credential = credential;
      profile.multiFactor = multiFactor;
      profile.extraRecords = extraRecords;
      return profile;
   }

   @Override
   public final Object[] newArray(int size) {
      return new ParcelFieldA[size];
   }
}
