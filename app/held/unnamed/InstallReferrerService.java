/*
 * Binder interface for requesting install-referrer details as a Bundle, with a proxy that marshals
 * the request and unmarshals the reply. The proxy writes the interface descriptor, a presence
 * marker and the bundle, runs transaction 1 synchronously, then rethrows any remote exception
 * recorded in the reply before reading the result.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public interface InstallReferrerService extends IInterface {
    Bundle requestInstallReferrer(Bundle bundle) throws RemoteException;

    abstract class Stub extends BinderStub implements InstallReferrerService {
        public static final class Proxy2 extends BaseProxy implements InstallReferrerService {
            public Proxy2(IBinder iBinder) {
                super(iBinder);
            }

            @Override
            public final Bundle requestInstallReferrer(Bundle bundle) throws RemoteException {
                Parcel data = Parcel.obtain();
                data.writeInterfaceToken("com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
                // the helper's flag is read but not used
                int flag = ReferrerParcels.flag;
                data.writeInt(1);
                bundle.writeToParcel(data, 0);
                Parcel reply = Parcel.obtain();
                // The request parcel is recycled in finally on every path; the reply is recycled
                // either on a RuntimeException before rethrowing or after the result has been
                // read.
                try {
                    this.remote.transact(1, data, reply, 0);
                    reply.readException();
                } catch (RuntimeException e) {
                    reply.recycle();
                    throw e;
                } finally {
                    data.recycle();
                }
                Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
                // A leading 0 in the reply means the service returned no bundle, giving null; any
                // other value means a Bundle follows.
                Bundle result = reply.readInt() == 0 ? null : creator.createFromParcel(reply);
                reply.recycle();
                return result;
            }
        }

        public static final int NONE;

        static {
            NONE = 0;
        }
    }
}
