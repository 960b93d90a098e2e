// Plain stand-in for the ads SDK's banner view. Ad services are not rebuilt here: it takes the
// request it is handed, keeps it as its tag, and shows no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Loads an ad for the request. */
    public void a(c_2 request) {
        setTag(request);
    }
}
