// Stand-in for AppLovin MAX's error implementation (not served here): the MaxError the other MAX stand-ins report.
package com.applovin.impl.mediation;

import com.applovin.mediation.MaxError;

/**
 * The stand-ins' codes (MAX's own numbers for these cases): {@link #INVALID_AD_UNIT_ID} for a
 * load with an empty ad unit id, {@link #NOT_READY} for a show before a load, {@link #NO_ACTIVITY}
 * for an app-open show whose ad was made with a context that is not an Activity.
 */
public class MaxErrorImpl implements MaxError {
    public static final int INVALID_AD_UNIT_ID = -5603;
    public static final int NOT_READY = -24;
    public static final int NO_ACTIVITY = -5601;

    private final int code;
    private final String message;

    public MaxErrorImpl(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public int getCode() {
        return code;
    }

    @Override
    public String getMessage() {
        return message;
    }
}
