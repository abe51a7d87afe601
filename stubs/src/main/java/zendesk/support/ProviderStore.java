// Stand-in for the Zendesk Support SDK (zendesk.support, not served here): the SDK's providers.
package zendesk.support;

public class ProviderStore {
    private final RequestProvider requestProvider = new RequestProvider();

    public RequestProvider requestProvider() { return requestProvider; }
}
