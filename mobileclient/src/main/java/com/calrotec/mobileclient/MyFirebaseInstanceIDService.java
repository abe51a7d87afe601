/*
 * Tells AppPush the token has changed whenever Firebase refreshes this device's instance token.
 */
package com.calrotec.mobileclient;

import com.google.firebase.iid.FirebaseInstanceIdService;

public class MyFirebaseInstanceIDService extends FirebaseInstanceIdService {

    @Override
    public void onTokenRefresh() {
        AppPush.getInstance().tokenUpdated(true);
    }

}
