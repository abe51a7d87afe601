// Stand-in for the Zendesk Support SDK (zendesk.support, not served here): its providers exist only
// once Support is set up on an initialised Zendesk (init), as with the SDK; before that provider() is null.
package zendesk.support;

import zendesk.core.Zendesk;

public enum Support {
    INSTANCE;

    private ProviderStore providers;

    public void init(Zendesk zendesk) {
        if (zendesk.isInitialized() && providers == null) providers = new ProviderStore();
    }

    public ProviderStore provider() { return providers; }
}
