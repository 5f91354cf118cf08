// Stand-in for TopOn's com.anythink.core.api.ATAdInfo: what the stand-in "network" filled a request
// with (placement id, ecpm), built by ATStandIn from the request.
package com.anythink.core.api;

public class ATAdInfo {
    private final String placementId;
    private final double ecpm;

    ATAdInfo(String placementId, double ecpm) {
        this.placementId = placementId;
        this.ecpm = ecpm;
    }

    public String getPlacementId() {
        return placementId;
    }

    public double getEcpm() {
        return ecpm;
    }

    /** "exact": the stand-in knows the ecpm it filled with. */
    public String getEcpmPrecision() {
        return "exact";
    }

    public int getEcpmLevel() {
        return 1;
    }

    @Override
    public String toString() {
        return "ATAdInfo{placementId=" + placementId + ", ecpm=" + ecpm + "}";
    }
}
