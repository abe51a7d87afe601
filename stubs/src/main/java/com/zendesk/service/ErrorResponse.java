// Stand-in for the Zendesk SDK (com.zendesk.service, not served here): why an SDK call failed.
package com.zendesk.service;

public interface ErrorResponse {
    String getReason();
}
