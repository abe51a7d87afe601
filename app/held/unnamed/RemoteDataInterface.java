/*
 * Binder interface that exposes a remote data handle and a version code; both calls can throw
 * RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface RemoteDataInterface extends IInterface {
    RemoteObjectWrapper getDataHandle() throws RemoteException;

    int getVersionCode() throws RemoteException;
}
