/*
 * Wraps a binder and its interface descriptor so transactions can be sent to a remote object;
 * transactNoReply sends a single one-way transaction.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteProxy implements IInterface {

  public final IBinder binder;
  public final String descriptor;

  public RemoteProxy(IBinder binder, String descriptor) {
    this.binder = binder;
    this.descriptor = descriptor;
  }

  @Override
  public final IBinder asBinder() {
    return binder;
  }

  public final void transactNoReply(int code, Parcel data) throws RemoteException {
    try {
      // FLAG_ONEWAY returns without waiting for the remote side and passes no reply parcel; the
      // finally block recycles data even when transact throws, so callers must not reuse it.
      binder.transact(code, data, null, IBinder.FLAG_ONEWAY);
    } finally {
      data.recycle();
    }
  }

}
