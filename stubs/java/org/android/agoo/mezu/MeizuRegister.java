// Stand-in for Umeng's Meizu push channel (org.android.agoo.mezu). The vendor push service is not rebuilt and is
// absent here, so registering does nothing.
package org.android.agoo.mezu;

import android.content.Context;

public final class MeizuRegister {
    private MeizuRegister() {
    }

    public static void register(Context context, String appId, String appKey) {
    }
}
