/*
 * Shows an auto-rotating ad carousel: a CustomViewPager with a RadioGroup indicator. setAdapter
 * creates one radio button per page, with its id set to the page index. Page changes check the
 * matching button, and checking a button moves the pager, so both stay in step. A background
 * thread posts the next page index every five seconds to a handler, which moves the pager on the
 * thread that started the scroll. The pager's measured height is passed on to
 * DisplayHeightListener. The thread is stopped when the view is detached and started again when it
 * is attached.
 */
package com.albeza.albeza_v2.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import cn.alrevo.rpc.LoginProto;

import com.albeza.albeza_v2.adapter.SaleAdvAdapter;
import com.albeza.albeza_v2_zfhhr.R;

import java.util.List;

/**
 * 结构：ViewPager+RadioGroup
 * 此类完成轮播展示功能，和ViewPager+Indicator结构的区别是：能够监听ViewPager获取其自适应高度
 *
 *
 */
public class CustomDisplayView extends RelativeLayout{
    private View rootView;
    private CustomViewPager displayPager;
    private RadioGroup indicatorGroup;
    private int pageCount;
    private DisplayHeightListener heightListener;//回传ViewPager自适应高度
    private SaleAdvAdapter adapter;
    private Thread scrollThread;
    /**
     * Only a Context constructor exists, so this view is created in code rather than from XML.
     */
    public CustomDisplayView(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context){
        rootView = View.inflate(getContext(),R.layout.sale_viewpager,this);
        displayPager=(CustomViewPager) rootView.findViewById(R.id.display_viewpager);
        indicatorGroup=(RadioGroup)rootView.findViewById(R.id.vp_radiogroup);
        initListeners();
    }

    private void initListeners(){
        /**
         * 根据ViewPager滑动状态设置RadioButton的选中状态
         */
        displayPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            // The page position is used as the RadioGroup child index, so there must be at least
            // one radio button per page.
            @Override
            public void onPageSelected(int position) {
                ((RadioButton)indicatorGroup.getChildAt(position)).setChecked(true);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        /**
         * RadioButton设置监听器
         */
        indicatorGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            // checkedId works as a page index only because setAdapter and setDatas give each
            // button its position as its id.
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                displayPager.setCurrentItem(checkedId);//RadioButton的id即为页面位置
            }
        });
    }

    public CustomViewPager getDisPager(){
        return displayPager;
    }

    /**
     * setAdapter must be called before setDatas, because setDatas uses the stored adapter. Calling
     * it again adds another set of buttons without removing the old ones.
     */
    public void setAdapter(SaleAdvAdapter adapter) {
        this.adapter=adapter;
        pageCount = adapter.getCount();
        for (int i = 0; i < pageCount; i++) {
            RadioButton radiobutton = new RadioButton(getContext());
            radiobutton.setButtonDrawable(R.drawable.radio_selector);
            radiobutton.setId(i);
            radiobutton.setPadding(3, 0, 3, 0);
            indicatorGroup.addView(radiobutton);
        }
        //Default selected the first radiobutton
        indicatorGroup.check(0);
        // The height listener is installed after the adapter, and it forwards values only if a
        // DisplayHeightListener has been set by then.
        displayPager.setAdapter(adapter);
        displayPager.setIGetViewHeight(new CustomViewPager.PagerHeightListener() {//将获取的自适应高度传递到上级界面
            @Override
            public void onHeightMeasured(int h) {
                if(heightListener!=null){
                    heightListener.onHeightMeasured(h);
                }
            }
        });
        // Each call replaces the previous auto-scroll thread, so repeated setAdapter calls keep
        // one auto-scroller.
        startAutoScroll();//启动自动轮播
    }

    /**
     * The indicators are rebuilt before the list is handed to the adapter. pageCount is refreshed
     * afterwards so the scroll thread wraps at the new count.
     */
    public void setDatas(List<LoginProto.AdvItem> list){
        indicatorGroup.removeAllViews();
        for(int i=0;i<list.size();i++){
            RadioButton radiobutton = new RadioButton(getContext());
            radiobutton.setButtonDrawable(R.drawable.radio_selector);
            radiobutton.setId(i);
            radiobutton.setPadding(3, 0, 3, 0);
            indicatorGroup.addView(radiobutton);
        }
        indicatorGroup.check(0);
        adapter.setAdvList(list);
        pageCount = adapter.getCount();
    }

    public interface DisplayHeightListener{
        void onHeightMeasured(int h);
    }
    public void setOnGetViewHeightListener(DisplayHeightListener heightListener){
        this.heightListener=heightListener;
    }

    /**
     * Restarts auto-scroll after a reattach, but only if an adapter exists and no thread is
     * running.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (adapter != null && scrollThread == null) {
            startAutoScroll();
        }
    }

    /**
     * Interrupting wakes the thread from sleep and ends it, and clearing the field lets
     * onAttachedToWindow start a fresh one.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (scrollThread != null) {
            scrollThread.interrupt();
            scrollThread = null;
        }
    }
    /**
     * The handler is created on the calling thread, so setCurrentItem runs there and not on the
     * background thread.
     */
    private void startAutoScroll() {
        final Handler handler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                Integer position = (Integer) msg.obj;
                displayPager.setCurrentItem(position);
            }
        };
        if (scrollThread != null) {
            scrollThread.interrupt();
        }
        scrollThread = new Thread(new Runnable() {
            // Each new thread starts at page 0, so a restart after reattaching begins from the
            // first page.
            int i = 0;

            @Override
            public void run() {
                while (true) {
                    Message msg = Message.obtain();
                    msg.obj = i;
                    i=i+1;
                    // The index wraps after it is sent. Example: with pageCount 3 the pages sent
                    // are 0, 1, 2, 0 and so on, and with pageCount 0 or 1 page 0 is sent every
                    // time.
                    if(i>=pageCount){ i=0;}
                    handler.sendMessage(msg);
                    try {
                        // One page every 5 seconds; the loop ends when the thread is interrupted.
                        Thread.sleep(5000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        return;
                    }
                }
            }
        });
        scrollThread.start();
    }
}
