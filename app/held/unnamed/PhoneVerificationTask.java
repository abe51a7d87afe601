/*
 * Token-gated task. Once execute receives a token string, it passes the captured identifier, the
 * code settings, the auth instance's a and i, and that token to e.zza on the same instance. It
 * returns the resulting Task unchanged.
 */
package unnamed;

import android.text.TextUtils;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;

public final class PhoneVerificationTask extends TokenTask<Void> {
    public final String identifier;
    public final CodeSettings settings;
    public final FirebaseAuth auth;

    public PhoneVerificationTask(FirebaseAuth firebaseAuth, String str, CodeSettings codeSettings) {
        this.identifier = str;
        this.settings = codeSettings;
        this.auth = firebaseAuth;
    }

    @Override // unnamed.TokenTask
    public final Task<Void> execute(String str) {
        TextUtils.isEmpty(str);
        String str2 = this.identifier;
        FirebaseAuth firebaseAuth = this.auth;
        return firebaseAuth.e.zza(firebaseAuth.a, str2, this.settings, firebaseAuth.i, str);
    }
}
