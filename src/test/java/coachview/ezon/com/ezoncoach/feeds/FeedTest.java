/*
 * Exercises the home feed, the follow list and the choices through MainActivity and
 * FragmentLoaderActivity, with the backend, the sign-in and the host activity that FeedsSupport
 * sets up for each test. The feed tests either build and bind a row themselves or lay the list out
 * at a fixed 1080 by 1920 size to get a row, then tap its heart and poll the count. The choices
 * test starts screens from the host and builds each started one through next.
 */
package coachview.ezon.com.ezoncoach.feeds;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import coachview.ezon.com.ezoncoach.R;
import coachview.ezon.com.ezoncoach.base.FragmentLoaderActivity;
import coachview.ezon.com.ezoncoach.mvp.ui.activity.MainActivity;
import coachview.ezon.com.ezoncoach.protocbuf.entity.EzonZld;
import coachview.ezon.com.ezoncoach.protocbuf.entity.Race;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** The home feed (FineFragment with MainPageAdapter) and the choices (WonderfuleFragment, ChoiceDetailFragment). */
@RunWith(RobolectricTestRunner.class)
public class FeedTest extends FeedsSupport {

    @Test
    public void homeFeedShowsItsModulesAndPostsAndLoadsTheNextPage() throws Exception {
        // ten more posts from another runner: the feed then has a second page
        for (int i = 0; i < 10; i++)
            server.backend.as(4, "ezonZLD/postThoughtZld", EzonZld.PostThoughtZldRequest.newBuilder().setFeel("第" + i + "次训练").setVideoName("oss_more" + i + ".mp4")
                    .setCoverInfo(Race.PictureInfoModel.newBuilder().setPicName("more" + i + ".jpg").setWidth(720).setHeight(1280)).build());
        // First page: 11 items, the header at position 0 followed by ten posts.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView feed = main.findViewById(R.id.rv_new_videos);
        waitFor(() -> feed.getAdapter().getItemCount() == 11);
        // help links, course banner, choices, experts and popular works
        waitFor(() -> ((LinearLayout) main.findViewById(R.id.ll_fine)).getChildCount() == 5);
        // the newest post comes first below the header
        RecyclerView.ViewHolder first = feed.getAdapter().createViewHolder(feed, feed.getAdapter().getItemViewType(1));
        // Row 1 is built and bound directly instead of being read off a laid-out list.
        feed.getAdapter().bindViewHolder(first, 1);
        // 第9次训练 is the last post the loop made, so the newest comes first.
        assertEquals("第9次训练", ((TextView) first.itemView.findViewById(R.id.tv_content)).getText().toString());

        // scrolled to the end, the list asks for the next page
        feed.smoothScrollToPosition(10);
        // The count rising from 11 to 17 shows a second page of six posts was appended.
        waitFor(() -> feed.getAdapter().getItemCount() == 17);
    }

    @Test
    public void theHeartOnAFeedRowLikesThePost() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView feed = main.findViewById(R.id.rv_new_videos);
        // More than one item means at least one post after the header.
        waitFor(() -> feed.getAdapter().getItemCount() > 1);
        RecyclerView.ViewHolder row = feed.getAdapter().createViewHolder(feed, feed.getAdapter().getItemViewType(1));
        feed.getAdapter().bindViewHolder(row, 1);
        TextView likes = row.itemView.findViewById(R.id.tv_parise_count);
        // The expected count is the current one plus one, so the test does not depend on how many
        // likes the seed gave the post.
        String liked = String.valueOf(Integer.parseInt(likes.getText().toString()) + 1);
        click(row.itemView.findViewById(R.id.ll_parent_like));
        // The row built by hand is rebound each round, since the list does not refresh a holder it
        // never attached.
        waitFor(() -> {
            feed.getAdapter().bindViewHolder(row, 1);
            return likes.getText().toString().equals(liked);
        });

        // on the row as the feed lays it out, the heart takes the like back and then gives it again
        String unliked = String.valueOf(Integer.parseInt(liked) - 1);
        // Each pass taps the laid-out row's heart once: first back to the count before the like,
        // then up to the liked count again.
        for (String count : new String[]{unliked, liked}) {
            click(shown(feed).findViewById(R.id.ll_parent_like));
            waitFor(() -> ((TextView) shown(feed).findViewById(R.id.tv_parise_count)).getText().toString().equals(count));
        }
    }

    @Test
    public void theHeartOnAFollowedRunnersVideoLikesItAndTakesItBack() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Switching to the follow tab loads its list.
        click(main.findViewById(R.id.rb_main_follow));
        RecyclerView follow = main.findViewById(R.id.rv_follow_video);
        // the modules header first, then the videos of the runners 小王 follows
        waitFor(() -> follow.getAdapter().getItemCount() > 1 && follow.getAdapter().getItemViewType(0) == 1);
        // Read before any tap; the second tap must bring the count back to exactly this text.
        String before = ((TextView) shown(follow).findViewById(R.id.tv_parise_count)).getText().toString();
        click(shown(follow).findViewById(R.id.ll_parent_like));
        waitFor(() -> !((TextView) shown(follow).findViewById(R.id.tv_parise_count)).getText().toString().equals(before));
        click(shown(follow).findViewById(R.id.ll_parent_like));
        waitFor(() -> ((TextView) shown(follow).findViewById(R.id.tv_parise_count)).getText().toString().equals(before));
    }

    /**
     * Measures and lays the list out at 1080 by 1920, scrolls to position 1 and lays it out again
     * so that position's holder is attached, then returns its row view; each call lays out anew,
     * so the row shows the latest bound data.
     */
    private static View shown(RecyclerView feed) {
        feed.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        feed.layout(0, 0, 1080, 1920);
        feed.scrollToPosition(1);
        feed.layout(0, 0, 1080, 1920);
        return feed.findViewHolderForAdapterPosition(1).itemView;
    }

    @Test
    public void choicesListAndOneOpens() throws Exception {
        // Started from the bare host activity; next builds whatever the app started last.
        FragmentLoaderActivity.show(host, "FRAGMENT_WONDERFULE", new Bundle());
        FragmentLoaderActivity list = next();
        RecyclerView choices = list.findViewById(R.id.recyclerView);
        waitFor(() -> choices.getChildCount() == 3);

        // The second choice opens its detail, whose title must match the row's.
        click(choices.getChildAt(1));
        FragmentLoaderActivity detail = next();
        TextView title = detail.findViewById(R.id.tv_fine_title);
        // The detail's title stays empty until its data arrives.
        waitFor(() -> title.length() > 0);
        assertEquals(((TextView) choices.getChildAt(1).findViewById(R.id.tv_fine_title)).getText(), title.getText());
    }
}
