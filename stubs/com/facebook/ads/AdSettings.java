// Stand-in for the Audience Network settings: it keeps the test device ids.
package com.facebook.ads;

import java.util.LinkedHashSet;
import java.util.Set;

public class AdSettings {
    private static final Set<String> testDevices = new LinkedHashSet<>();

    /**
     * Ids are only stored; unlike Audience Network, nothing here reads them.
     */
    public static void addTestDevice(String deviceId) {
        testDevices.add(deviceId);
    }
}
