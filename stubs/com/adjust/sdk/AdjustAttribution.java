// Stand-in for the Adjust SDK's AdjustAttribution.
package com.adjust.sdk;

public class AdjustAttribution {
    /**
     * Empty here; null in the real SDK.
     */
    public String trackerToken = "";
    public String trackerName = "";
    public String network = "";
    public String campaign = "";
    public String adgroup = "";
    public String creative = "";
    public String clickLabel = "";
}
