/*
 * Stand-in for bga-banner's BGABanner, written for this project: the registry serves bga-banner
 * only as 2.1.7, which lacks setData(BGALocalImageSize, ScaleType, int...). Only the members that
 * HomeFragment calls: a ViewPager of local drawables, each decoded within the given bounds and
 * shown with the given scale type; a tap on a page goes to the Delegate.
 */
package cn.bingoogolapple.bgabanner;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * A ViewPager of local drawables only: unlike bga-banner's BGABanner, this stub has no auto-play,
 * page indicator or endless looping, and a null localImageSize or scaleType throws here, where the
 * library accepts null and falls back to defaults.
 */
public class BGABanner extends FrameLayout {
    private final ViewPager viewPager;
    private final List<ImageView> pages = new ArrayList<>();
    private Delegate delegate;

    public BGABanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setData(BGALocalImageSize localImageSize, ImageView.ScaleType scaleType, int... resIds) {
        pages.clear();
        for (int i = 0; i < resIds.length; i++) {
            final ImageView page = new ImageView(getContext());
            page.setScaleType(scaleType);
            page.setImageBitmap(decode(getResources(), resIds[i], localImageSize));
            final int position = i;
            page.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (delegate != null) {
                        delegate.onBannerItemClick(BGABanner.this, page, null, position);
                    }
                }
            });
            pages.add(page);
        }
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                container.addView(pages.get(position));
                return pages.get(position);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    /**
     * Halves the image while it is larger than the maximum bounds and its half still reaches the
     * minimum ones.
     */
    private static Bitmap decode(Resources resources, int resId, BGALocalImageSize size) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(resources, resId, options);
        int sample = 1;
        while ((options.outWidth / sample > size.maxWidth || options.outHeight / sample > size.maxHeight)
                && options.outWidth / (sample * 2) >= size.minWidth
                && options.outHeight / (sample * 2) >= size.minHeight) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeResource(resources, resId, options);
    }

    public interface Delegate<V extends View, M> {
        void onBannerItemClick(BGABanner banner, V itemView, M model, int position);
    }
}
