/*
 * Passes each broadcast it receives, with its context and intent, straight to the subclass's
 * mediaplayerReceive. MEDIA_START_ACTION names the broadcast MediaplayerBinderService sends
 * shortly after a clip starts.
 */
package coachview.ezon.com.ezoncoach.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class MediaplayerReceiver extends BroadcastReceiver{

    public static final String MEDIA_START_ACTION = "mediaStartAction";

    @Override
    public void onReceive(Context context, Intent intent) {
        mediaplayerReceive(context,intent);
    }

    public abstract void mediaplayerReceive(Context context, Intent intent);
}
