/*
 * Looks up FirebaseAuth for the named app and, when its field f is non-null, calls c(true), logs
 * that refreshing has started and attaches a TokenRefreshFailureListener to the returned task.
 */
package unnamed;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;

public final class TokenRefreshRunnable implements Runnable {
    public final TokenRefresher refresher;
    public final String appName;

    public TokenRefreshRunnable(TokenRefresher refresher, String appName) {
        this.refresher = refresher;
        // An empty app name is rejected when the object is built, before any run.
        Preconditions.checkNotEmpty(appName);
        this.appName = appName;
    }

    @Override
    public final void run() {
        FirebaseAuth instance = FirebaseAuth.getInstance(AppRegistry.getByName(this.appName));
        if (instance.f != null) {
            Task<AccessTokenResult> task = instance.c(true);
            TokenRefresher.getLogger().log("Token refreshing started");
            task.addOnFailureListener(new TokenRefreshFailureListener(this));
        }
    }
}
