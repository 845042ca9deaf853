// Stand-in for AppLovin MAX (com.applovin:applovin-sdk) in this Robolectric build: the error type of
// the failure callbacks; the stand-in ads never fail, so none is ever made.
package com.applovin.mediation;

public interface MaxError {
    int getCode();

    String getMessage();

    int getMediatedNetworkErrorCode();

    String getMediatedNetworkErrorMessage();
}
