/*
 * Pages through a list of notices on one screen. initView binds the title, time and content views,
 * reads the list and shows the first entry. Each press of the button moves the index on and shows
 * the next entry. showNotice both draws an entry and decides when to close, so a missing or
 * used-up list ends the activity.
 */
package com.albeza.albeza_v2.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.albeza.albeza_v2.model.NoticeMsgInfo;
import com.albeza.albeza_v2_zfhhr.R;

import java.util.List;

/**
 * 弹窗公告: the unread notices that MainActivity hands over in "dataSerializable", one at a time;
 * the button shows the next one and closes the window after the last.
 */
public class PopupNoticeInfoDialogAct extends ABBaseActivity {

    private TextView titleText, timeText, contentText;
    private Button okButton;
    private List<NoticeMsgInfo> notices;
    /**
     * Position of the notice on screen; it starts at 0 and only grows, by one per button press.
     */
    private int index = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_popup_notice;
    }

    @Override
    protected void initView() {
        titleText = findView(R.id.tv_notice_title);
        timeText = findView(R.id.tv_notice_time);
        contentText = findView(R.id.tv_notice_content);
        okButton = findView(R.id.btn_notice_ok);
        notices = (List<NoticeMsgInfo>) getIntent().getSerializableExtra("dataSerializable");
        showNotice();
    }

    @Override
    protected void initListener() {
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                index++;
                showNotice();
            }
        });
    }

    private void showNotice() {
        // A null list (extra absent) or an index past the end closes the screen. With two notices,
        // presses move index from 0 to 1, then to 2, which equals the size and finishes.
        if (notices == null || index >= notices.size()) {
            finish();
            return;
        }
        NoticeMsgInfo notice = notices.get(index);
        titleText.setText(notice.getTitle());
        timeText.setText(notice.getTime());
        contentText.setText(notice.getContent());
    }
}
