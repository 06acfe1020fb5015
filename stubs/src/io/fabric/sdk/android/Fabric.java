package io.fabric.sdk.android;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for Fabric (not served by any registry): starting the kits only logs it; nothing is
 * sent.
 */
public class Fabric {
    public static void with(Context context, Object... kits) {
        Log.i("Fabric", "started " + kits.length + " kit(s); nothing is sent");
    }
}
