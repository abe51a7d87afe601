/*
 * Sends one asynchronous bid request for a YieldProbeSlot and feeds the reply back into that slot.
 * run builds the URL through YieldProbeUrlBuilder, logs it and enqueues an OkHttp call. The
 * callback then either hands the body to the slot's addBid or logs the error. Both callbacks clear
 * the slot's lock, so the slot can request again whether or not a bid arrived. After a response
 * the instance drops its client and slot, so each request needs a fresh instance, as
 * YieldProbeSlot.requestTask creates.
 */
package com.galrerel.headerbidding;

import android.util.Log;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

final class YieldProbeAsyncBidRequest {

    private static final String TAG = YieldProbeAsyncBidRequest.class.getCanonicalName();
    private OkHttpClient mClient;

    private YieldProbeSlot mYieldProbeSlot;

    YieldProbeAsyncBidRequest() {
        mClient = new OkHttpClient();
    }

    void run(final YieldProbeSlot yieldProbeSlot) {

        mYieldProbeSlot = yieldProbeSlot;

        final String url = YieldProbeUrlBuilder.createUrl(HeaderBiddingSdk.getApplicationContext(),
                mYieldProbeSlot.getId());

        final Request request = new Request.Builder().url(url).build();

        Logger.log(LogLevel.DEBUG, Log.DEBUG, TAG,
                "Requesting Bid for AdSlot " + mYieldProbeSlot.getId());

        Logger.log(LogLevel.REQUEST, Log.DEBUG, TAG, "Request URL: " + url);

        // enqueue returns at once; OkHttp runs the callbacks on one of its own threads, not the
        // caller's.
        mClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                Logger.log(LogLevel.DEBUG, Log.DEBUG, TAG, "Request failed. " + e);
                // Unlocking on failure is needed because onResponse and its finally block never
                // run for this call.
                yieldProbeSlot.setIsLocked(false);
            }

            @Override
            public void onResponse(final Call call, final Response response) {
                ResponseBody responseBody = null;
                try {
                    responseBody = response.body();
                    if (!response.isSuccessful()) {
                        // A non-2xx status is turned into an IOException so it reaches the same
                        // catch block as a failed body read, and no bid is added.
                        throw new IOException("Unexpected code: " + response);
                    }
                    Logger.log(LogLevel.DEBUG, Log.DEBUG, TAG,
                            "Response received. Adding bid.");
                    final String body = responseBody.string();
                    Logger.log(LogLevel.RESPONSE, Log.DEBUG, TAG, body);
                    yieldProbeSlot.addBid(body);
                } catch (final IOException e) {
                    Logger.logException(TAG, e);
                } finally {
                    // Runs on success, HTTP error and read error alike, so the slot is never left
                    // locked by a response, and the body is closed even when it was never read.
                    yieldProbeSlot.setIsLocked(false);
                    if (responseBody != null) {
                        responseBody.close();
                    }

                    mYieldProbeSlot = null;
                    mClient = null;
                }
            }
        });
    }
}
