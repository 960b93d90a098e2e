// Plain stand-in for the ads SDK's ad request, under the obfuscated name the app calls.
// Ad services are not rebuilt here: a request only holds the network extras it was built with.
package com.google.android.gms.ads;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class c_2 {
    final Map<Class<?>, Bundle> networkExtras;

    c_2(Map<Class<?>, Bundle> networkExtras) {
        this.networkExtras = networkExtras;
    }

    /** The request builder. */
    public static class a {
        private final Map<Class<?>, Bundle> networkExtras = new HashMap<>();

        /** Adds the extras for one ad network adapter. */
        public a a(Class<?> adapter, Bundle extras) {
            networkExtras.put(adapter, extras);
            return this;
        }

        /** Builds the request. */
        public c_2 a() {
            return new c_2(new HashMap<>(networkExtras));
        }
    }
}
