// Stands in for com.apollographql.apollo3:apollo-runtime's ApolloClient (not served; only
// apollo-api 3.8.5 is): sends an operation as a GraphQL POST over OkHttp to serverUrl and parses
// the answer with apollo-api's own request composer and response parser.
package com.apollographql.apollo3;

import com.apollographql.apollo3.api.Query;

import okhttp3.OkHttpClient;

public final class ApolloClient {
    final String serverUrl;
    final OkHttpClient okHttpClient;

    private ApolloClient(String serverUrl, OkHttpClient okHttpClient) {
        this.serverUrl = serverUrl;
        this.okHttpClient = okHttpClient;
    }

    public <D extends Query.Data> ApolloCall<D> query(Query<D> query) {
        return new ApolloCall<>(this, query);
    }

    public static final class Builder {
        private String serverUrl;
        private OkHttpClient okHttpClient;

        public Builder serverUrl(String serverUrl) {
            this.serverUrl = serverUrl;
            return this;
        }

        public Builder okHttpClient(OkHttpClient okHttpClient) {
            this.okHttpClient = okHttpClient;
            return this;
        }

        public ApolloClient build() {
            if (serverUrl == null) throw new IllegalStateException("serverUrl is not set");
            return new ApolloClient(serverUrl, okHttpClient != null ? okHttpClient : new OkHttpClient());
        }
    }
}
