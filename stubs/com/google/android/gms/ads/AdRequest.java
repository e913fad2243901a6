// A plain stand-in for the ads library (com.google.android.gms.ads), which no registry here
// serves: it holds only the members that the app calls and serves no ads.
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
