/*
 * Checks RtlViewPager with a three-page adapter that tags each view with its position. In an
 * Arabic default locale the pager is measured and laid out at 300 by 100 so page positions can be
 * compared. In a US locale it is only given an adapter and a position, with no layout. The default
 * locale is a JVM-wide setting, so restore() puts back the one saved when the test instance was
 * made.
 */
package com.galtavik.happy.ui.widgets;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import org.robolectric.RuntimeEnvironment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.galtavik.happy.ui.widgets.rtlviewpager.RtlViewPager;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RtlViewPagerTest {

    /**
     * JUnit makes a new instance for each test method, so this holds the locale from before that
     * test.
     */
    private final Locale saved = Locale.getDefault();

    @After
    public void restore() {
        Locale.setDefault(saved);
    }

    /**
     * Three fixed pages. Each view is tagged with its position so the test can find it with
     * findViewWithTag. isViewFromObject compares identity because instantiateItem returns the view
     * itself.
     */
    static final class Pages extends PagerAdapter {
        final List<Integer> instantiated = new ArrayList<>();

        @Override
        public int getCount() {
            return 3;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            instantiated.add(position);
            View view = new View(container.getContext());
            view.setTag(position);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    }

    /** In Arabic page 0 stands rightmost, yet callers see logical positions throughout. */
    @Test
    public void rightToLeftLocaleTurnsPagesAround() {
        // Set before the activity and pager are created.
        Locale.setDefault(new Locale("ar"));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RtlViewPager pager = new RtlViewPager(activity);
        activity.setContentView(pager);
        Pages pages = new Pages();
        pager.setAdapter(pages);
        List<Integer> selected = new ArrayList<>();
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selected.add(position);
            }
        });

        // Exactly 300 by 100, so each page is 300 wide.
        pager.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        pager.layout(0, 0, 300, 100);

        assertEquals(pages, pager.getAdapter());
        assertEquals(0, pager.getCurrentItem());
        // page 1 stands left of page 0
        assertEquals(300, pager.findViewWithTag(0).getLeft() - pager.findViewWithTag(1).getLeft());
        pager.setCurrentItem(2, false);
        assertEquals(2, pager.getCurrentItem());
        // The listener receives the logical position 2, and only once.
        assertEquals(List.of(2), selected);
    }

    @Test
    public void leftToRightLocaleKeepsOrder() {
        Locale.setDefault(Locale.US);
        // No layout here, only the position bookkeeping.
        RtlViewPager pager = new RtlViewPager(RuntimeEnvironment.getApplication());
        Pages pages = new Pages();
        pager.setAdapter(pages);
        pager.setCurrentItem(1, false);
        assertEquals(1, pager.getCurrentItem());
    }
}
