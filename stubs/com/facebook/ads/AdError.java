// Stand-in for an Audience Network error (see AudienceNetworkAds).
package com.facebook.ads;

public class AdError {

    private final String message;

    AdError(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return message;
    }
}
