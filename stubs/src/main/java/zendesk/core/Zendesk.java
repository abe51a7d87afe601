// Stand-in for the Zendesk Core SDK (zendesk.core, not served here): the account the app is set up
// with (init) and the identity requests are sent under.
package zendesk.core;

import android.content.Context;

public enum Zendesk {
    INSTANCE;

    private String url;
    private Identity identity;

    public void init(Context context, String zendeskUrl, String applicationId, String oauthClientId) {
        this.url = zendeskUrl;
    }

    public boolean isInitialized() { return url != null; }

    public String getZendeskUrl() { return url; }

    public void setIdentity(Identity identity) { this.identity = identity; }

    public Identity getIdentity() { return identity; }
}
