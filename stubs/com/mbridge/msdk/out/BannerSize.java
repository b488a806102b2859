// Stand-in for Mintegral's banner size (not served here), with only the members the app calls.
package com.mbridge.msdk.out;

public class BannerSize {
    private final int width;
    private final int height;

    public BannerSize(int type, int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
