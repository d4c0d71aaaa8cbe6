// Stand-in for Umeng's vivo push channel (org.android.agoo.vivo). The vendor push service is not rebuilt and is
// absent here, so registering does nothing.
package org.android.agoo.vivo;

import android.content.Context;

public final class VivoRegister {
    private VivoRegister() {
    }

    public static void register(Context context) {
    }
}
