// Plain stand-in for the ads SDK's AdMob mediation adapter: only a key for network extras.
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}
