// Stands in for play-services-ads' ResponseInfo: the answer to a finished load, which carried no ad.
package com.google.android.gms.ads;

public final class ResponseInfo {
    private final AdRequest request;

    ResponseInfo(AdRequest request) {
        this.request = request;
    }

    @Override
    public String toString() {
        return "ResponseInfo{no ad, targeting=" + request.customTargeting + "}";
    }
}
