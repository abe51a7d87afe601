// Stand-in for the Zendesk Support SDK (zendesk.support, not served here): a created ticket.
package zendesk.support;

import zendesk.core.Identity;

public class Request {
    private final String id;
    private final String subject;
    private final String description;
    private final Identity requester;

    /**
     * Ids come from RequestProvider's in-memory count ("1", "2", ...), not from a Zendesk server.
     */
    Request(String id, String subject, String description, Identity requester) {
        this.id = id;
        this.subject = subject;
        this.description = description;
        this.requester = requester;
    }

    public String getId() { return id; }

    public String getSubject() { return subject; }

    public String getDescription() { return description; }

    public Identity getRequester() { return requester; }
}
