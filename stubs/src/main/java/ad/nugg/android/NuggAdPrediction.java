// Stand-in for the nugg.ad prediction SDK (ad.nugg.android, not served here).
// Only the members the app calls; no prediction is fetched: every request ends in onError.
package ad.nugg.android;

import android.content.Context;

import org.json.JSONObject;

public class NuggAdPrediction {
    public enum Content { NUGG_AD_TG_CONTENT_INFO_NEWS_SPORT_OTHER, NUGG_AD_TG_CONTENT_INFO_NEWS_SPORT_FOOTBALL }

    public enum Style { NUGG_AD_TG_STYLE_EDITORIAL_CONTENT }

    public interface Listener {
        void onResponse(JSONObject response);

        boolean onShowSurvey(String url);

        boolean onShowDisclaimerDialog();

        void onPermissionDenied();

        void onError(Exception e);
    }

    private final Listener listener;

    public NuggAdPrediction(Listener listener) {
        this.listener = listener;
    }

    public void retrievePrediction(Config.PredictionConfig config, Context context, Content content, Style style) {
        listener.onError(new Exception("no prediction"));
    }
}
