/*
 * Immutable value of three install identifiers in which only the crashlytics install id is
 * required; the installation id and the auth token may be null. equals and hashCode take any
 * InstallIds implementation and read it through its getters, treating two nulls as equal.
 */
package unnamed;

import androidx.annotation.NonNull;

public final class InstallIdentifiers extends InstallIdProvider.InstallIds {
    public final String crashlyticsInstallId;
    public final String firebaseInstallationId;
    public final String firebaseAuthenticationToken;

    /**
     * A null crashlytics id throws NullPointerException here, which lets equals and hashCode call
     * methods on it without a null check.
     */
    public InstallIdentifiers(String crashlyticsInstallId, String firebaseInstallationId, String firebaseAuthenticationToken) {
        if (crashlyticsInstallId != null) {
            this.crashlyticsInstallId = crashlyticsInstallId;
            this.firebaseInstallationId = firebaseInstallationId;
            this.firebaseAuthenticationToken = firebaseAuthenticationToken;
            return;
        }
        throw new NullPointerException("Null crashlyticsInstallId");
    }

    @Override
    @NonNull
    public final String getCrashlyticsInstallId() {
        return this.crashlyticsInstallId;
    }

    @Override
    public final String getFirebaseAuthenticationToken() {
        return this.firebaseAuthenticationToken;
    }

    @Override
    public final String getFirebaseInstallationId() {
        return this.firebaseInstallationId;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean installationIdEqual;
        boolean tokenEqual;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof InstallIdProvider.InstallIds)) {
            return false;
        }
        InstallIdProvider.InstallIds other = (InstallIdProvider.InstallIds) obj;
        // Fields are compared in order: crashlytics id, then installation id, then token. The
        // first mismatch makes the method return false.
        if (this.crashlyticsInstallId.equals(other.getCrashlyticsInstallId())) {
            String installationId = this.firebaseInstallationId;
            // A null installation id matches only a null on the other side. The token below
            // follows the same rule.
            if (installationId == null) {
                installationIdEqual = other.getFirebaseInstallationId() == null;
            } else {
                installationIdEqual = installationId.equals(other.getFirebaseInstallationId());
            }
            if (installationIdEqual) {
                String token = this.firebaseAuthenticationToken;
                if (token == null) {
                    tokenEqual = other.getFirebaseAuthenticationToken() == null;
                } else {
                    tokenEqual = token.equals(other.getFirebaseAuthenticationToken());
                }
                if (tokenEqual) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The hash starts from the crashlytics hash XOR 1000003, multiplied by 1000003, then each
        // optional field is XORed in, with the installation id also followed by a multiplication.
        // A null field adds 0. With both optional ids null, the result is ((h ^ 1000003) *
        // 1000003) * 1000003, with int overflow.
        int hashCode = (this.crashlyticsInstallId.hashCode() ^ 1000003) * 1000003;
        String installationId = this.firebaseInstallationId;
        int combined = (hashCode ^ (installationId == null ? 0 : installationId.hashCode())) * 1000003;
        String token = this.firebaseAuthenticationToken;
        return combined ^ (token != null ? token.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("InstallIds{crashlyticsInstallId=");
        sb.append(this.crashlyticsInstallId);
        sb.append(", firebaseInstallationId=");
        sb.append(this.firebaseInstallationId);
        sb.append(", firebaseAuthenticationToken=");
        return SafeAppender.appendWithSuffix(sb, this.firebaseAuthenticationToken, "}");
    }
}
