/*
 * Receives the outcome of an asynchronous list of URIs. On failure, an "Internal error" message is
 * sent to the listener. On success, the whole list goes to the listener. Then, when the helper's w
 * flag is set or forceFlag is true, each URI is handed to the helper's v reporter in one of two
 * forms, depending on zzab.T.
 */
package unnamed;

import android.net.Uri;
import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.util.client.zzm;
import com.google.android.gms.ads.nonagon.signalgeneration.zzab;
import com.google.android.gms.internal.ads.zzbdz;
import com.google.android.gms.internal.ads.zzbve;
import com.google.android.gms.internal.ads.zzfmt;
import com.google.android.gms.internal.ads.zzgea;

import java.util.ArrayList;
import java.util.Iterator;

public final class ImageUriCallback implements zzgea {
    public final zzbve signalListener;
    public final boolean forceFlag;
    public final zzab helper;

    public ImageUriCallback(zzab helper, zzbve signalListener, boolean forceFlag) {
        this.signalListener = signalListener;
        this.forceFlag = forceFlag;
        this.helper = helper;
    }

    @Override
    public final void zza(Throwable error) {
        try {
            // getMessage may be null, in which case the string concatenation produces a message
            // ending in "null".
            this.signalListener.zze("Internal error: " + error.getMessage());
        } catch (RemoteException e) {
            zzm.zzh("", e);
        }
    }

    @Override
    public final void zzb(Object body) {
        // The success value must be an ArrayList of Uri; any other type throws ClassCastException.
        ArrayList uris = (ArrayList)body;
        zzab host = this.helper;
        try {
            this.signalListener.zzf(uris);
            if (host.w || this.forceFlag) {
                Iterator iter = uris.iterator();
                while (iter.hasNext()) {
                    Uri uri = (Uri)iter.next();
                    // URIs that zzab.T accepts for P and Q are reported in the form built by
                    // zzab.U with M and "1". All others are reported as-is, and only while the
                    // zzhA value read through zzba is true.
                    boolean isDocChooser = zzab.T(uri, host.P, host.Q);
                    zzfmt reporter = host.v;
                    if (isDocChooser) {
                        reporter.zzc(zzab.U(uri, host.M, "1").toString(), null);
                        continue;
                    }
                    if (((Boolean)zzba.zzc().zza(zzbdz.zzhA)).booleanValue()) {
                        reporter.zzc(uri.toString(), null);
                    }
                }
            }
        } catch (RemoteException e) {
            zzm.zzh("", e);
        }
    }
}
