/*
 * Client-side binder proxy that packs a Bundle request and a callback binder into a parcel and
 * sends it as transaction 2 through transactNoReply, reading nothing back.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class BundleServiceProxy extends RemoteProxy implements BundleService {
    public BundleServiceProxy(IBinder component, String interfaceName) {
        super(component, interfaceName);
    }

    @Override
    public final void submit(Bundle request, BundleCallback response) throws RemoteException {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        // the helper's flag is read but not used
        int flag = ParcelCodec.flag;
        // The 1 marks the bundle as present before its contents, and the response must itself be
        // an IBinder because it is cast for writeStrongBinder.
        data.writeInt(1);
        request.writeToParcel(data, 0);
        data.writeStrongBinder((IBinder) response);
        transactNoReply(2, data);
    }
}
