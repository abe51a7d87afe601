// Stand-in for the Zendesk Core SDK (zendesk.core, not served here): who the requests are from.
package zendesk.core;

public interface Identity {
}
