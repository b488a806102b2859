package com.applovin.mediation;

/** Stands in for the AppLovin MAX ad SDK's error (not served here): the members the app calls. */
public interface MaxError {
    int getCode();

    String getMessage();
}
