// Plain stand-in for the consent SDK's consent information. There is no consent server here: the
// status is the one the user chose in the consent form, kept in the app's SharedPreferences, and
// UNKNOWN until then. The request location is always taken as unknown.
package com.google.ads.consent;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

public class ConsentInformation {
    private final SharedPreferences preferences;

    private ConsentInformation(Context context) {
        preferences = context.getSharedPreferences("consent", Context.MODE_PRIVATE);
    }

    /** The instance for the app. */
    public static ConsentInformation a(Context context) {
        return new ConsentInformation(context.getApplicationContext());
    }

    /** Answers with the stored status on the main thread, as the SDK answers after its request. */
    public void a(String[] publisherIds, ConsentInfoUpdateListener listener) {
        ConsentStatus status = ConsentStatus.valueOf(
                preferences.getString("status", ConsentStatus.UNKNOWN.name()));
        new Handler(Looper.getMainLooper()).post(() -> listener.a(status));
    }

    /** Whether the request comes from the EEA or an unknown place. */
    public boolean e() {
        return true;
    }

    void setConsentStatus(ConsentStatus status) {
        preferences.edit().putString("status", status.name()).apply();
    }
}
