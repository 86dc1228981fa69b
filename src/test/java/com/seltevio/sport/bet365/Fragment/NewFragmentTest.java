/*
 * Opens the News tab through MainActivity's radio button and checks NewFragment's RecyclerView
 * against SportNewData. There must be ten rows, each showing its bean's title and time and the
 * drawable at the same index in IMAGES, matched by top-left pixel. The second test taps a row,
 * takes the intent the activity recorded, and builds NewDetailActivity from it. It then checks the
 * article's title, time and the exact HTML handed to the WebView.
 */
package com.seltevio.sport.bet365.Fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seltevio.sport.bet365.Bean.SportNewBean;
import com.seltevio.sport.bet365.Data.SportNewData;
import com.seltevio.sport.bet365.MainActivity;
import com.seltevio.sport.bet365.NewDetailActivity;
import com.seltevio.sport.bet365.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * The News tab: the ten rows, and a tap on a row opening its article.
 */
@RunWith(RobolectricTestRunner.class)
public class NewFragmentTest {
    /**
     * Row i is expected to show IMAGES[i], so this order must follow SportNewData's list.
     */
    private static final int[] IMAGES = {R.drawable.new1, R.drawable.new2, R.drawable.new3, R.drawable.new4,
            R.drawable.new5, R.drawable.new6, R.drawable.new7, R.drawable.new8, R.drawable.new9, R.drawable.new10};

    private MainActivity activity;
    private RecyclerView recycler;

    @Before
    public void openNews() {
        activity = Robolectric.setupActivity(MainActivity.class);
        activity.findViewById(R.id.tab_news).performClick();
        // The tab's transaction is applied only when the looper runs, so idling makes the list
        // exist before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        recycler = (RecyclerView) activity.findViewById(R.id.new_recycle);
    }

    @Test
    public void showsTenRowsWithTheirTitleTimeAndImage() {
        List<SportNewBean> news = SportNewData.getListdata();
        assertEquals(10, recycler.getAdapter().getItemCount());
        for (int i = 0; i < 10; i++) {
            // RecyclerView binds only rows near the visible area. Each row is therefore scrolled
            // to and laid out first, or findViewHolderForAdapterPosition could return null.
            recycler.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView.ViewHolder row = recycler.findViewHolderForAdapterPosition(i);
            assertEquals(news.get(i).getTitle(), ((TextView) row.itemView.findViewById(R.id.title)).getText().toString());
            assertEquals(news.get(i).getTime(), ((TextView) row.itemView.findViewById(R.id.time)).getText().toString());
            ImageView image = (ImageView) row.itemView.findViewById(R.id.image);
            assertEquals(BitmapFactory.decodeResource(activity.getResources(), IMAGES[i]).getPixel(0, 0),
                    ((BitmapDrawable) image.getDrawable()).getBitmap().getPixel(0, 0));
        }
    }

    @Test
    public void tappingTheThirdRowOpensItsArticle() {
        // Tapping position 2 must produce an intent whose index NewDetailActivity reads back under
        // "POS" as 2, matching the bean fetched below.
        recycler.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewDetailActivity.class.getName(), intent.getComponent().getClassName());

        NewDetailActivity detail = Robolectric.buildActivity(NewDetailActivity.class, intent).setup().get();
        SportNewBean third = SportNewData.getListdata().get(2);
        assertEquals(third.getTitle(), ((TextView) detail.findViewById(R.id.detail_title)).getText().toString());
        assertEquals(third.getTime(), ((TextView) detail.findViewById(R.id.detail_time)).getText().toString());
        WebView web = (WebView) detail.findViewById(R.id.detail_web);
        // The shadow records the last loadDataWithBaseURL call, so the exact content string passed
        // in is compared.
        assertEquals(third.getContent(), shadowOf(web).getLastLoadDataWithBaseURL().data);
    }
}
