// Plain stand-in for the consent SDK: answers a consent information update.
package com.google.ads.consent;

public interface ConsentInfoUpdateListener {
    /** The status was updated. */
    void a(ConsentStatus consentStatus);

    /** The update failed. */
    void a(String errorDescription);
}
