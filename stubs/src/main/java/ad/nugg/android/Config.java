// Stand-in for the nugg.ad prediction SDK (ad.nugg.android, not served here): its Config.PredictionConfig.
package ad.nugg.android;

public class Config {
    public static class PredictionConfig {
        final String appId, domain, optParam, networkId;

        public PredictionConfig(String appId, String domain, String optParam, String networkId) {
            this.appId = appId;
            this.domain = domain;
            this.optParam = optParam;
            this.networkId = networkId;
        }
    }
}
