// Stand-in for playerbase (com.kk.taurus.playerbase): player events, with the codes the app's listeners switch on.
package com.kk.taurus.playerbase.event;

import android.os.Bundle;

public interface OnPlayerEventListener {
    /** Bundle "serializable_data": the DataSource. */
    int PLAYER_EVENT_ON_DATA_SOURCE_SET = -99001;
    int PLAYER_EVENT_ON_RESUME = -99006;
    int PLAYER_EVENT_ON_PLAY_COMPLETE = -99016;
    /** Bundle "int_data": the new state (BaseInternalPlayer.STATE_*). */
    int PLAYER_EVENT_ON_STATUS_CHANGE = -99031;

    void onPlayerEvent(int eventCode, Bundle bundle);
}
