// Stands in for com.apollographql.apollo3:apollo-runtime's ApolloCall (not served): execute()
// posts {operationName, variables, query} to the client's serverUrl and returns the parsed
// ApolloResponse; a transport failure or a non-JSON answer throws ApolloNetworkException.
package com.apollographql.apollo3;

import com.apollographql.apollo3.api.ApolloResponse;
import com.apollographql.apollo3.api.CustomScalarAdapters;
import com.apollographql.apollo3.api.Operation;
import com.apollographql.apollo3.api.Operations;
import com.apollographql.apollo3.api.json.BufferedSinkJsonWriter;
import com.apollographql.apollo3.api.json.BufferedSourceJsonReader;
import com.apollographql.apollo3.exception.ApolloNetworkException;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;

public final class ApolloCall<D extends Operation.Data> {
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    private final ApolloClient client;
    private final Operation<D> operation;

    ApolloCall(ApolloClient client, Operation<D> operation) {
        this.client = client;
        this.operation = operation;
    }

    public ApolloResponse<D> execute() {
        Buffer body = new Buffer();
        BufferedSinkJsonWriter writer = new BufferedSinkJsonWriter(body, null);
        Operations.composeJsonRequest(operation, writer, CustomScalarAdapters.Empty);
        writer.flush();
        Request request = new Request.Builder()
                .url(client.serverUrl)
                .header("X-APOLLO-OPERATION-NAME", operation.name())
                .header("X-APOLLO-OPERATION-ID", operation.id())
                .post(RequestBody.create(body.readByteString(), JSON))
                .build();
        try (Response response = client.okHttpClient.newCall(request).execute()) {
            if (response.body() == null) {
                throw new ApolloNetworkException("empty answer (HTTP " + response.code() + ")", null);
            }
            return Operations.parseJsonResponse(operation,
                    new BufferedSourceJsonReader(response.body().source()), CustomScalarAdapters.Empty);
        } catch (IOException e) {
            throw new ApolloNetworkException("cannot reach " + client.serverUrl, e);
        }
    }
}
