// Stand-in for Umeng's OPPO push channel (org.android.agoo.oppo). The vendor push service is not rebuilt and is
// absent here, so registering does nothing.
package org.android.agoo.oppo;

import android.content.Context;

public final class OppoRegister {
    private OppoRegister() {
    }

    public static void register(Context context, String appKey, String appSecret) {
    }
}
