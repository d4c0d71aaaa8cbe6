// Stand-in for Umeng's Meizu push channel (org.android.agoo.mezu): the receiver of Meizu push broadcasts. There is
// no Meizu push service here, so nothing arrives to handle.
package org.android.agoo.mezu;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class MeizuPushReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
