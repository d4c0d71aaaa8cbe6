package coachview.ezon.com.ezoncoach.feeds;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import coachview.ezon.com.ezoncoach.R;
import coachview.ezon.com.ezoncoach.base.FragmentLoaderActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** The home feed (FineFragment with MainPageAdapter) and the choices (WonderfuleFragment, ChoiceDetailFragment). */
@RunWith(RobolectricTestRunner.class)
public class FeedTest extends FeedsSupport {

    @Test
    public void choicesListAndOneOpens() throws Exception {
        FragmentLoaderActivity.show(host, "FRAGMENT_WONDERFULE", new Bundle());
        FragmentLoaderActivity list = next();
        RecyclerView choices = list.findViewById(R.id.recyclerView);
        waitFor(() -> choices.getChildCount() == 3);

        click(choices.getChildAt(1));
        FragmentLoaderActivity detail = next();
        TextView title = detail.findViewById(R.id.tv_fine_title);
        waitFor(() -> title.length() > 0);
        assertEquals(((TextView) choices.getChildAt(1).findViewById(R.id.tv_fine_title)).getText(), title.getText());
    }
}
