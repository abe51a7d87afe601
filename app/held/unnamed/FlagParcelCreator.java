/*
 * Rebuilds a FlagOptions.Flag from a safe-parcel. It reads field headers until the end position,
 * keeps the boolean from field 1, skips all other fields, and defaults to false when field 1 is
 * absent.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class FlagParcelCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      int end = SafeParcelReader.w(parcel);
      boolean flag = false;

      while(parcel.dataPosition() < end) {
         int header = parcel.readInt();
         // field id 1 holds the flag; everything else is skipped
         if ((char)header != 1) {
            SafeParcelReader.v(header, parcel);
         } else {
            flag = SafeParcelReader.l(header, parcel);
         }
      }

      // Called with the end position once every header has been consumed.
      SafeParcelReader.k(end, parcel);
      return new FlagOptions.Flag(flag);
   }

   @Override
   public final Object[] newArray(int size) {
      return new FlagOptions.Flag[size];
   }
}
