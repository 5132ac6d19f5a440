package com.dradetix.baseproject.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dradetix.baseproject.R;
import com.dradetix.baseproject.presenter.BaseTabPresenter;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TabScreenTest {

    public static class TabActivity extends BaseMvpActivity {
        @Override
        protected int getLayoutId() {
            return R.layout.fragment_home;
        }

        @Override
        protected void initData() {
        }

        @Override
        protected BaseTabPresenter createPresenter() {
            return new BaseTabPresenter() {
                @Override
                public List<Fragment> getFragments() {
                    return Arrays.asList(new Fragment(), new Fragment());
                }

                @Override
                public List<String> getTitles() {
                    return Arrays.asList("余额", "积分");
                }
            };
        }
    }

    private static TextView findTitle(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = findTitle(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void tappingATitleSwitchesThePageAndMarksTheTitle() {
        TabActivity activity = Robolectric.buildActivity(TabActivity.class).setup().get();
        View indicator = activity.findViewById(R.id.indicator);
        TextView first = findTitle(indicator, "余额");
        TextView second = findTitle(indicator, "积分");

        second.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, activity.presenter.getViewPager().getCurrentItem());
        assertEquals(Color.parseColor("#333333"), second.getCurrentTextColor());
        assertEquals(Color.parseColor("#999999"), first.getCurrentTextColor());
    }
}
