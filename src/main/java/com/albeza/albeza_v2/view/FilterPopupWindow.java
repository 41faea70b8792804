/*
 * Shows a full-screen, dimmed popup with two LabelEditText fields for a start and an end SN and a
 * confirm button. Confirm reads both fields, passes them to OnFilterConfirmListener, clears them
 * and dismisses. Dismissing also updates the title bar of the hosting DeviceListActivity,
 * depending on the fromList flag, so the popup must be built with that activity as its context.
 */
package com.albeza.albeza_v2.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;

import com.albeza.albeza_v2.activity.DeviceListActivity;
import com.albeza.albeza_v2_zfhhr.R;
import com.albeza.v2_library.view.LabelEditText;

public class FilterPopupWindow extends PopupWindow implements View.OnClickListener {
    private Context context;

    private View contentView;

    private LabelEditText startSnInput;

    private LabelEditText endSnInput;
    private Button confirmButton;

    private OnFilterConfirmListener listener;

    /**
     * Chooses what dismiss does to the host title bar; it stays false until setFromList is called.
     */
    private boolean fromList;

    public void setListener(OnFilterConfirmListener listener) {
        this.listener = listener;
    }

    public FilterPopupWindow(Context context) {
        super(context);
        this.context = context;
        initViews();
        bindListeners();
    }

    public void setFromList(boolean fromList) {
        this.fromList = fromList;
    }

    private void initViews() {
        contentView = View.inflate(context,R.layout.pop_device_issue_recycle2,null);
        setContentView(contentView);
        setFocusable(true);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new ColorDrawable(0xb2000000));
        startSnInput = (LabelEditText) contentView.findViewById(R.id.et_start_sn);
        endSnInput = (LabelEditText) contentView.findViewById(R.id.et_end_sn);

        confirmButton = (Button) contentView.findViewById(R.id.btn_confirm);
    }

    private void bindListeners() {
        confirmButton.setOnClickListener(this);
    }



    @Override
    public void dismiss() {
        super.dismiss();
        // The context is cast to DeviceListActivity, so any other context throws
        // ClassCastException here. When fromList is true the title bar's right item is hidden;
        // otherwise it is restored to the screen icon with empty text.
        if (fromList) {
            ((DeviceListActivity) context).getTitleBar().setShowRight(View.GONE);

        }else {
            ((DeviceListActivity)context).getTitleBar().setRightResource(R.drawable.screen);
            ((DeviceListActivity)context).getTitleBar().setRightTextView("");

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId())
        {

            case R.id.btn_confirm:
                String startContent = startSnInput.getEditContent();
                String endContent = endSnInput.getEditContent();
                // Both strings are passed exactly as typed, empty ones included, with no check
                // here that start and end make a valid range.
                if (listener != null) {
                    listener.onConfirm(startContent, endContent);
                }
                // The fields are cleared after the listener has read them, even when no listener
                // is set, so the next show starts empty.
                startSnInput.setEditContent("");
                endSnInput.setEditContent("");
                dismiss();
                break;

            default:
                break;
        }
    }

    public interface OnFilterConfirmListener {
        /***
         * 通知输入的起止SN
         * @param startSn
         * @param endSn
         */
        void onConfirm(String startSn, String endSn);
    }
}
