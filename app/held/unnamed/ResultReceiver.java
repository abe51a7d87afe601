/*
 * Binder interface that delivers a result code and an optional Bundle across processes.
 * Stub.onTransact checks the interface token for user transaction codes and answers the interface
 * query with DESCRIPTOR. For code 1 it unmarshals the int and the Bundle and passes them to the
 * enclosing ResultReceiverCompat's onReceiveResult; other codes go to Binder. Proxy only exposes
 * its remote binder.
 */
package unnamed;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public interface ResultReceiver extends IInterface {
   /**
    * The replace call turns each dollar sign into a dot at runtime; onTransact checks and returns
    * this same value.
    */
   String DESCRIPTOR = "android$support$v4$os$IResultReceiver".replace('$', '.');

   abstract class Stub extends Binder implements ResultReceiver {
      public static final int TRANSACTION_NONE;

      static {
         TRANSACTION_NONE = 0;
      }

      @Override
      public final IBinder asBinder() {
         return this;
      }

      @Override
      public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
         String descriptor = ResultReceiver.DESCRIPTOR;
         // user transaction codes range from FIRST_CALL_TRANSACTION to LAST_CALL_TRANSACTION
         if (code >= 1 && code <= 16777215) {
            // enforceInterface throws SecurityException when the caller wrote a different token,
            // so a mismatched client fails before any payload is read.
            data.enforceInterface(descriptor);
         }
         // INTERFACE_TRANSACTION
         if (code == 1598968902) {
            reply.writeString(descriptor);
            return true;
         }
         if (code != 1) {
            return super.onTransact(code, data, reply, flags);
         }
         int resultCode = data.readInt();
         Parcelable.Creator creator = Bundle.CREATOR;
         // A non-zero marker int means a Bundle follows and zero means null, so the sender must
         // write this marker.
         Bundle bundle = (Bundle) (data.readInt() != 0 ? creator.createFromParcel(data) : null);
         // The cast requires every Stub that receives code 1 to be a
         // ResultReceiverCompat.Receiver; any other subclass throws ClassCastException.
         ResultReceiverCompat receiver = ((ResultReceiverCompat.Receiver) this).this$0;
         receiver.getClass();
         receiver.onReceiveResult(resultCode, bundle);
         return true;
      }

      public static final class Proxy implements ResultReceiver {
         public IBinder remote;

         @Override
         public final IBinder asBinder() {
            return this.remote;
         }
      }
   }
}
