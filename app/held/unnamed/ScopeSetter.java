/*
 * Interface for setting tags, transaction, release, environment, user and fingerprint on a scope;
 * implementations decide how each value is applied.
 */
package unnamed;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

public interface ScopeSetter {
    void setTags(@NotNull Map<String, String> tags);

    void setTransaction(String transaction);

    void setRelease(String release);

    void setEnvironment(String environment);

    void setUser(io.sentry.protocol.p user);

    void setFingerprint(String fingerprint);
}
