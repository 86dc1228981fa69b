/*
 * Drives HomeFragment through MainActivity, which opens on Home. The banner test compares the
 * top-left pixel of each shown bitmap with the pixel decoded from each banner drawable, because
 * resource identity is lost once a bitmap is decoded. The header test clicks each header twice. It
 * expects that header's image visible after the first click and gone after the second, with every
 * other image gone throughout.
 */
package com.seltevio.sport.bet365.Fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.seltevio.sport.bet365.MainActivity;
import com.seltevio.sport.bet365.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.Set;

/**
 * The Home tab: the banner of three local images, and the six group headers that show and hide
 * their images.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    /**
     * HEADERS and IMAGES are paired by index, so header i is expected to toggle image i.
     */
    private static final int[] HEADERS = {R.id.groupdetaila, R.id.groupdetailb, R.id.groupdetailc,
            R.id.groupdetaild, R.id.groupdetaile, R.id.groupdetailf};
    private static final int[] IMAGES = {R.id.groupdetaila_image, R.id.groupdetailb_image,
            R.id.groupdetailc_image, R.id.groupdetaild_image, R.id.groupdetaile_image, R.id.groupdetailf_image};

    private MainActivity activity;

    @Before
    public void start() {
        activity = Robolectric.setupActivity(MainActivity.class);
    }

    @Test
    public void bannerShowsOnePagePerDrawable() {
        // home_banner is a container, and the test takes its first child as the ViewPager.
        ViewPager pager = (ViewPager) ((ViewGroup) activity.findViewById(R.id.home_banner)).getChildAt(0);
        assertEquals(3, pager.getAdapter().getCount());
        Set<Integer> shown = new HashSet<>();
        for (int page = 0; page < 3; page++) {
            pager.setCurrentItem(page, false);
            // ViewPager keeps only nearby pages as child views, so children are gathered at each
            // of the three positions to cover every page.
            for (int i = 0; i < pager.getChildCount(); i++) {
                ImageView view = (ImageView) pager.getChildAt(i);
                shown.add(((BitmapDrawable) view.getDrawable()).getBitmap().getPixel(0, 0));
            }
        }
        Set<Integer> drawables = new HashSet<>();
        for (int id : new int[]{R.drawable.banner1, R.drawable.banner2, R.drawable.banner3}) {
            drawables.add(BitmapFactory.decodeResource(activity.getResources(), id).getPixel(0, 0));
        }
        // The three drawables must differ at pixel (0, 0), or matching by that pixel could not
        // tell them apart.
        assertEquals(3, drawables.size());
        assertEquals(drawables, shown);
    }

    @Test
    public void eachHeaderTogglesOnlyItsOwnImage() {
        for (int header = 0; header < HEADERS.length; header++) {
            activity.findViewById(HEADERS[header]).performClick();
            // Idling lets any work posted by the click run before visibility is read.
            shadowOf(Looper.getMainLooper()).idle();
            for (int image = 0; image < IMAGES.length; image++) {
                assertEquals(image == header ? View.VISIBLE : View.GONE,
                        activity.findViewById(IMAGES[image]).getVisibility());
            }
            activity.findViewById(HEADERS[header]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(View.GONE, activity.findViewById(IMAGES[header]).getVisibility());
        }
    }
}
