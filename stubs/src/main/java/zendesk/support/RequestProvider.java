// Stand-in for the Zendesk Support SDK (zendesk.support, not served here): creates tickets. Without
// a Zendesk account to reach, the tickets are kept in memory for the running process.
package zendesk.support;

import com.zendesk.service.ErrorResponse;
import com.zendesk.service.ZendeskCallback;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import zendesk.core.Zendesk;

public class RequestProvider {
    private final List<Request> requests = Collections.synchronizedList(new ArrayList<>());

    public void createRequest(CreateRequest request, ZendeskCallback<Request> callback) {
        if (Zendesk.INSTANCE.getIdentity() == null) {
            ErrorResponse error = () -> "No identity set";
            callback.onError(error);
            return;
        }
        Request created = new Request(String.valueOf(requests.size() + 1), request.getSubject(),
                request.getDescription(), Zendesk.INSTANCE.getIdentity());
        requests.add(created);
        callback.onSuccess(created);
    }

    public List<Request> getRequests() { return new ArrayList<>(requests); }
}
