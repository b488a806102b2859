// Stand-in for AdMob's version info (not served here), with only the members the app calls (its text).
package com.google.android.gms.ads;

public class VersionInfo {
    private final String version;

    VersionInfo(String version) {
        this.version = version;
    }

    @Override
    public String toString() {
        return version;
    }
}
