package pribeno.solution.com.superspeed.api.response;

import java.util.List;

/**
 * The ads config: the links, the popup timing and the ad sources, tried in their order.
 */
public class AdsResponse {

    public String linkMoreApps;

    public String linkShare;

    public Config config;

    public List<Ads> ads;

    public String getTypeAds(int position) {
        return ads.get(position).type;
    }

    public String getAppID(int position) {
        return ads.get(position).appId;
    }

    public String getKeyPopup(int position) {
        return ads.get(position).keyPopup;
    }

    public static class Config {
        /** 1 shows the open-app ad. */
        public int openAppShowPopup;
        /** Seconds before the first full ad may show. */
        public int timeStartShowPopup;
        /** Seconds between two full ads. */
        public int offsetTimeShowPopup;
    }

    public static class Ads {
        /** "admob" or "facebook". */
        public String type;
        public String appId;
        public String keyPopup;
    }
}
