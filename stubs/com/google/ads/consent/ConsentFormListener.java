// Plain stand-in for the consent SDK: follows a consent form.
package com.google.ads.consent;

public interface ConsentFormListener {
    /** Loaded. */
    void a();

    /** Failed. */
    void a(String errorDescription);

    /** Opened. */
    void b();

    /** Closed with the user's choice. */
    void a(ConsentStatus consentStatus, Boolean userPrefersAdFree);
}
