// Stand-in for the Sourcepoint CMP SDK (com.sourcepoint.cmplibrary), not served here: only the members the app calls.
package com.sourcepoint.cmplibrary;

import android.view.View;
import com.sourcepoint.cmplibrary.core.nativemessage.MessageStructure;
import com.sourcepoint.cmplibrary.model.ConsentAction;
import com.sourcepoint.cmplibrary.model.exposed.SPConsents;
import org.json.JSONObject;

/** Callbacks of a consent flow. */
public interface SpClient {
    ConsentAction onAction(View view, ConsentAction action);
    void onMessageReady(JSONObject message);
    void onConsentReady(SPConsents consents);
    void onUIReady(View view);
    void onNativeMessageReady(MessageStructure structure, NativeMessageController controller);
    void onNoIntentActivitiesFound(String url);
    void onUIFinished(View view);
    void onSpFinished(SPConsents consents);
    void onError(Throwable e);
}
