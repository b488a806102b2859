// Stand-in for Mintegral's native ad content (not served here), with only the members the app calls.
package com.mbridge.msdk.out;

/** The stand-in's fixed texts; the image URL is empty, so the app loads no image. */
public class Campaign {
    public static final String APP_NAME = "Placeholder ad";
    public static final String AD_CALL = "Open";
    public static final int ADCHOICE_SIZE = 16;

    public String getAppName() {
        return APP_NAME;
    }

    public String getAdCall() {
        return AD_CALL;
    }

    public String getImageUrl() {
        return "";
    }

    public int getAdchoiceSizeWidth() {
        return ADCHOICE_SIZE;
    }

    public int getAdchoiceSizeHeight() {
        return ADCHOICE_SIZE;
    }
}
