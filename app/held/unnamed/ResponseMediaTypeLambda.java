/*
 * On each call, reads the Content-Type entry of the cached response's varyHeaders. A missing
 * header yields null, and otherwise the result of OkHttp's MediaType parse is returned.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import okhttp3.MediaType;

public final class ResponseMediaTypeLambda implements Function0 {
    public final CacheEntry $response;

    public ResponseMediaTypeLambda(final CacheEntry $response) {
        this.$response = $response;
    }

    @Override
    public final Object invoke() {
        final String value = this.$response.varyHeaders.get("Content-Type");
        MediaType parse;
        if (value != null) {
            final MediaType.Companion companion = MediaType.Companion;
            parse = companion.parse(value);
        }
        else {
            parse = null;
        }
        return parse;
    }
}
