/*
 * Declares a binder interface with one call, sendBundle. Its Stub's asInterface returns the
 * in-process implementation when the binder has one, and otherwise wraps the binder in a Proxy.
 * The Proxy marshals the bundle into a Parcel under the interface token and sends transaction code
 * 1. It rethrows any exception written in the reply and returns the int the reply carries.
 */
package unnamed;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ReceiverService extends IInterface {

    /**
     * Sends the given bundle to the remote receiver and returns the int it
     * replies with.
     */
    int sendBundle(Bundle outputs)
            throws RemoteException;

    /**
     * Binder stub for ReceiverService.
     */
    abstract class Stub extends Binder implements ReceiverService {

        /**
         * Cast an IBinder object into an ReceiverService interface,
         * generating a proxy if needed.
         */
        public static ReceiverService asInterface(IBinder iBinder) {
            IInterface queryLocalInterface = iBinder.queryLocalInterface(
                    "com.facebook.ppml.receiver.IReceiverService");
            // A local object that implements ReceiverService is returned directly, so calls within
            // the same process skip parceling.
            if (queryLocalInterface instanceof ReceiverService) {
                return (ReceiverService) queryLocalInterface;
            }
            Proxy proxy = new Proxy();
            proxy.remote = iBinder;
            return proxy;
        }

        public static final class Proxy implements ReceiverService {
            public IBinder remote;

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public int sendBundle(Bundle outputs)
                    throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                int i = 0;
                try {
                    data.writeInterfaceToken("com.facebook.ppml.receiver.IReceiverService");
                    int i2 = 1;
                    // The 1 written before the bundle marks a non-null parcelable argument,
                    // following the usual binder convention.
                    data.writeInt(1);
                    outputs.writeToParcel(data, 0);
                    // Transaction code 1 with flag 0 makes a blocking call that waits for the
                    // reply.
                    if (!this.remote.transact(i2, data, reply, i)) {
                        int i3 = Stub.NO_TRANSACTION;
                    }
                    // readException rethrows any exception the remote side wrote. Only after that
                    // is the int result read.
                    reply.readException();
                    return reply.readInt();
                } finally {
                    // Both parcels are recycled in the finally block, even when transact or
                    // readException throws.
                    reply.recycle();
                    data.recycle();
                }
            }
        }

        public static final int NO_TRANSACTION = 0;
    }
}
