// Stand-in for Umeng's Huawei push channel (org.android.agoo.huawei). The vendor push service is not rebuilt and is
// absent here, so registering does nothing.
package org.android.agoo.huawei;

import android.app.Application;

public final class HuaWeiRegister {
    private HuaWeiRegister() {
    }

    public static void register(Application application) {
    }
}
