/*
 * Stand-in for the ad service's AdRequest (com.google.android.gms.ads), which this build cannot
 * use: it holds nothing and asks no server for anything.
 */
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
