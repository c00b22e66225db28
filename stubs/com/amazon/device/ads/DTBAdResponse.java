// Stand-in for Amazon APS's DTBAdResponse (a bid, handed on to MAX as a local extra).
package com.amazon.device.ads;

public class DTBAdResponse {
    private final DTBAdSize size;

    DTBAdResponse(DTBAdSize size) {
        this.size = size;
    }

    public DTBAdSize getAdSize() {
        return size;
    }
}
