/*
 * Fetches a page of the runner showcase list, sorted by the given type and paged by updateTime.
 * Every constructor sets the same fixed race calendar id and the shared fields, then adds at most
 * one filter: a target user, a content category or a follow flag. The message is built once, and
 * the overrides return its bytes and the getRunnerMienList path.
 */
package coachview.ezon.com.ezoncoach.net.request;

import android.content.Context;

import coachview.ezon.com.ezoncoach.protocbuf.entity.EnumerationFile;
import coachview.ezon.com.ezoncoach.protocbuf.entity.Race;

/**
 * Desc        : 跑咖风采
 */
public class RunnerMienRequest extends BaseTokenRequest {
    private Race.GetRunnerMienListRequest mRequest;
    private Context context;
    public RunnerMienRequest(Context context, boolean isJustMe, Race.EzonSortableType type, long updateTime, long userId, GetTokenListener listener) {
        super(context, listener);
        // A userId of 0 means no target user, so the field stays unset; for example userId 0 sends
        // only the shared fields, while userId 42 also sets targetUserId 42.
        if (userId != 0) {
            mRequest = Race.GetRunnerMienListRequest.newBuilder().setRaceCalenderId(20000000).setIsJustMe(isJustMe).setSortType(type).setUpdateTime(updateTime)
                    .setTargetUserId(userId)
                    .build();
        } else {
            mRequest = Race.GetRunnerMienListRequest.newBuilder().setRaceCalenderId(20000000).setIsJustMe(isJustMe).setSortType(type).setUpdateTime(updateTime)
                    .build();
        }
    }

    public RunnerMienRequest(Context context, boolean isJustMe, Race.EzonSortableType type, long updateTime, long userId, EnumerationFile.ZLDSportsType zldSportsType, GetTokenListener listener) {
        super(context, listener);
        // Adds the sports-type category filter on top of the shared fields.
        mRequest = Race.GetRunnerMienListRequest.newBuilder().setRaceCalenderId(20000000).setIsJustMe(isJustMe).setSortType(type).setUpdateTime(updateTime)
                .setContentCategory(zldSportsType)
                .build();
    }

    public RunnerMienRequest(Context context, boolean isJustMe, Race.EzonSortableType type, long updateTime, long userId, boolean isFollow, GetTokenListener listener) {
        super(context, listener);
        mRequest = Race.GetRunnerMienListRequest.newBuilder().setRaceCalenderId(20000000).setIsJustMe(isJustMe).setSortType(type).setUpdateTime(updateTime)
                .setIsFollow(isFollow)
                .build();
    }
    @Override
    protected byte[] buildRequestBytes() {
        return mRequest.toByteArray();
    }

    @Override
    protected String buildUrl() {
        return "race/getRunnerMienList";
    }
}
