/*
 * Rebuilds an ExoPlayer n object from a Bundle through an n.a builder. Each field is read by its
 * key constant on n and falls back to the matching field of n.Y when the key is missing. Strings,
 * ints, longs and floats follow that pattern, the byte-array list is gathered from numbered keys,
 * and a nested bundle is decoded through ao1.s.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.exoplayer2.f;
import com.google.android.exoplayer2.n;

import java.util.ArrayList;

public final class FormatBundleCreator implements f.a {
    @Override // com.google.android.exoplayer2.f.a
    public final f c(Bundle bundle) {
        n.a builder = new n.a();
        if (bundle != null) {
            ClassLoader classLoader = a61.class.getClassLoader();
            int sdkInt = qig.a_4;
            // The class loader has to be set before getParcelable runs, so the wna and drm
            // parcelables below can be unmarshalled.
            bundle.setClassLoader(classLoader);
        }
        String string = bundle.getString(n.Z);
        n defaults = n.Y;
        String defaultId = defaults.a;
        builder.a = string == null ? defaultId : string;
        String string1 = bundle.getString(n.a0);
        builder.b = string1 == null ? defaults.b : string1;
        String string2 = bundle.getString(n.b0);
        builder.c = string2 == null ? defaults.c : string2;
        builder.d = bundle.getInt(n.c0, defaults.d);
        builder.e = bundle.getInt(n.d0, defaults.e);
        builder.f = bundle.getInt(n.e0, defaults.f);
        builder.g = bundle.getInt(n.f0, defaults.g);
        String string3 = bundle.getString(n.g0);
        builder.h = string3 == null ? defaults.i : string3;
        wna parcelable = (wna) bundle.getParcelable(n.h0);
        builder.i = parcelable == null ? defaults.m : parcelable;
        String string4 = bundle.getString(n.i0);
        builder.j = string4 == null ? defaults.s : string4;
        String string5 = bundle.getString(n.j0);
        builder.k = string5 == null ? defaults.t : string5;
        builder.l = bundle.getInt(n.k0, defaults.v);
        ArrayList arrayList = new ArrayList();
        int i = 0;
        while (true) {
            // Keys end in the index written in base 36, so index 10 reads key n.l0 + "_a"; the
            // loop stops at the first missing index, so entries after a gap are never read.
            byte[] byteArray = bundle.getByteArray(n.l0 + "_" + Integer.toString(i, 36));
            if (byteArray == null) {
                break;
            }
            arrayList.add(byteArray);
            i++;
        }
        builder.m = arrayList;
        // No fallback here: a missing entry leaves null, as a missing t0 byte array does below.
        builder.n = (com.google.android.exoplayer2.drm.b) bundle.getParcelable(n.m0);
        builder.o = bundle.getLong(n.n0, defaults.F);
        builder.p = bundle.getInt(n.o0, defaults.G);
        builder.q = bundle.getInt(n.p0, defaults.H);
        builder.r = bundle.getFloat(n.q0, defaults.I);
        builder.s = bundle.getInt(n.r0, defaults.J);
        builder.t = bundle.getFloat(n.s0, defaults.K);
        builder.u = bundle.getByteArray(n.t0);
        builder.v = bundle.getInt(n.u0, defaults.M);
        Bundle bundle2 = bundle.getBundle(n.v0);
        // When the nested bundle is absent, builder.w keeps whatever value the n.a builder started
        // with.
        if (bundle2 != null) {
            builder.w = (ao1) ao1.s.c(bundle2);
        }
        builder.x = bundle.getInt(n.w0, defaults.O);
        builder.y = bundle.getInt(n.x0, defaults.P);
        builder.z = bundle.getInt(n.y0, defaults.Q);
        builder.A = bundle.getInt(n.z0, defaults.R);
        builder.B = bundle.getInt(n.A0, defaults.S);
        builder.C = bundle.getInt(n.B0, defaults.T);
        builder.D = bundle.getInt(n.D0, defaults.U);
        builder.E = bundle.getInt(n.E0, defaults.V);
        builder.F = bundle.getInt(n.C0, defaults.W);
        return new n(builder);
    }
}
