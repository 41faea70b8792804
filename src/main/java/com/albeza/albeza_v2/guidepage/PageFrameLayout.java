/*
 * Builds a swipeable guide inside this frame: setupPages makes one PageFragment per layout id, a
 * ViewPager that shows them through PageFragmentAdapter, and an optional row of indicator dots
 * laid over the bottom. The layout listens to its own pager. Selecting a page updates the dots
 * through setSelectVp, and scrolling to the last page hides the dot row. setupPages must run
 * before any pager callback, because it creates the indicator array and the row that the callbacks
 * use. The context must be a GuidePageActivity so its fragment manager can be used.
 */
package com.albeza.albeza_v2.guidepage;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.albeza.albeza_v2.activity.GuidePageActivity;
import com.albeza.albeza_v2_zfhhr.R;

import java.util.ArrayList;
import java.util.List;

public class PageFrameLayout extends FrameLayout implements ViewPager.OnPageChangeListener {

    private LinearLayout indicatorLayout;
    /**
     * Zero means no icon. A zero selected icon means no dots are created, and a zero unselected
     * icon means unselected dots keep their current image.
     */
    private int selectedIconRes = 0, unselectedIconRes = 0;
    private ImageView[] indicators = null;
    private List<PageFragment> fragments = new ArrayList<>();

    public PageFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);


    }

    /**
     * Rounds to the nearest pixel: at density 3, 35 dp gives 105.5, which truncates to 105, and at
     * density 1.5 it gives 53.
     */
    public int dpToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }


    public void setupPages(int[] LayoutIdArr, int selectedIconRes, int unselectedIconRes) {
        this.selectedIconRes = selectedIconRes;
        this.unselectedIconRes = unselectedIconRes;

        indicators = new ImageView[LayoutIdArr.length];
        indicatorLayout = new LinearLayout(getContext());
        //宽设置为全屏，高为dp35
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                dpToPx(getContext(), 35));
        indicatorLayout.setGravity(Gravity.CENTER);
        //设置位置在底部
        params.gravity = Gravity.BOTTOM;
        indicatorLayout.setLayoutParams(params);
        indicatorLayout.setOrientation(LinearLayout.HORIZONTAL);

        //设置小圆点的宽高
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // These margins are raw pixels and are not converted through dpToPx.
        param.setMargins(8, 0, 8, 0);

        //初始化内容页
        for (int i = 0; i < LayoutIdArr.length; i++) {
            PageFragment fragment = new PageFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("index", i);
            bundle.putInt("count", LayoutIdArr.length);
            bundle.putInt("layoutId", LayoutIdArr[i]);
            fragment.setArguments(bundle);

            fragments.add(fragment);


            // Each dot starts with the selected image. When selectedIconRes is 0, no ImageView is
            // made and the row stays empty.
            if (selectedIconRes != 0){ //有选中图片时才创建小圆点
                ImageView imageView = new ImageView(getContext());
                imageView.setImageResource(selectedIconRes);
                imageView.setLayoutParams(param);

                indicators[i] = imageView;
                indicatorLayout.addView(indicators[i]);
            }
        }

        // Switches every dot except the first to the unselected image, so page 0 starts out
        // marked.
        setSelectVp(0); //设置小圆点
        GuidePageActivity activity = (GuidePageActivity) getContext();
        ViewPager vp = new ViewPager(getContext());//设置ViewPage
        // The ViewPager needs an id because FragmentPagerAdapter uses the container id to tag the
        // fragments it adds.
        vp.setId(R.id.id_page);
        vp.setAdapter(new PageFragmentAdapter(activity.getSupportFragmentManager(), fragments));
        vp.addOnPageChangeListener(this);
        // The pager is added first and the dot row second, so the row is drawn on top of the
        // pages.
        addView(vp);
        addView(indicatorLayout);


    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {
        // i is the index of the leftmost visible page. With three pages, the row hides once i
        // reaches 2, which means the last page fully fills the view. It reappears as soon as a
        // drag back makes i equal 1.
        if (i == fragments.size() - 1)
            indicatorLayout.setAlpha(0.0f); //最后一页完全透明
        else
            indicatorLayout.setAlpha(1.0f);
    }

    @Override
    public void onPageSelected(int i) {
        setSelectVp(i);
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    /**
     * The dot at pos gets the selected image and every other dot gets the unselected image, and
     * each image is set only when its resource id is nonzero.
     */
    public void setSelectVp(int pos) {  //设置小圆点选中状态
        // 更新小圆点图片
        for (int i = 0; i < indicators.length; i++) {
            if (i == pos) {
                if (selectedIconRes != 0)
                    indicators[i].setImageResource(selectedIconRes);
            } else {
                if (unselectedIconRes != 0)
                    indicators[i].setImageResource(unselectedIconRes);
            }
        }
    }
}
