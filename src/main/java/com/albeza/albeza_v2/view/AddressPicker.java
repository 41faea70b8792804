/*
 * Shows a full-screen, dimmed popup that wraps a CityPicker with cancel and confirm buttons. The
 * constructor inflates the layout and wires the click listeners, so the views exist as soon as the
 * object is built. Cancel and taps on the backdrop layout dismiss the popup. Confirm hands
 * cityPicker's city string to the registered AreaSelectListener. The getters read the current
 * province, city and county straight from the picker, and setWindowAlpha is a static helper that
 * fades or dims an activity's own window.
 */
package com.albeza.albeza_v2.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.albeza.albeza_v2_zfhhr.R;

public class AddressPicker extends PopupWindow implements View.OnClickListener {
    private Context context;

    private View contentView;
    private TextView cancelView;

    private TextView confirmView;

    private View layoutView;
    private CityPicker cityPicker;

    private AreaSelectListener callback;

    public AddressPicker(Context context) {
        this.context = context;
        initViews();

        bindListeners();
    }

    private void initViews() {
        contentView = View.inflate(context, R.layout.custom_area_select_view,null);

        setContentView(contentView);
        setFocusable(true);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // 0xb2000000 is black with an alpha of 0xb2 (178 of 255), about 70% opaque, drawn behind
        // the picker across the whole screen.
        setBackgroundDrawable(new ColorDrawable(0xb2000000));

        cityPicker = (CityPicker) contentView.findViewById(R.id.citypicker);

        cancelView = (TextView) contentView.findViewById(R.id.tv_cancel);
        confirmView = (TextView) contentView.findViewById(R.id.tv_confirm);

        layoutView = contentView.findViewById(R.id.layout);
    }

    private void bindListeners() {
        cancelView.setOnClickListener(this);
        confirmView.setOnClickListener(this);

        layoutView.setOnClickListener(this);
    }

    public void setCallback(AreaSelectListener callback) {
        this.callback = callback;
    }

    /**
     * 是否只考虑到市级
     * @param visible
     */
    public void setPickerEnabled(boolean visible) {
        // Passes the flag straight to CityPicker.setCountyVisible; this class keeps no copy of it.
        cityPicker.setCountyVisible(visible);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId())
        {
            case R.id.tv_cancel:
                dismiss();
                break;

            case R.id.tv_confirm:
                // Confirm only reports the city string and does not call dismiss, so the popup
                // stays open; with no callback set the tap does nothing.
                if (callback != null)
                {
                    callback.onCityConfirmed(cityPicker.getCity_string());
                }
                break;

            case R.id.layout:
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * 获取选择的市
     * @return
     */
    public String getSelectedCity() {
        return cityPicker.getCitySelected();
    }
    public String getSelectedProvince() {
        return cityPicker.getProvinceSelected();
    }
    /**
     * 获取选择的县
     * @return
     */
    public String getSelectedCounty() {
        return cityPicker.getCounySelected();
    }

    @Override
    public void dismiss() {

        // super.dismiss runs only while the popup is showing, so a second call, or a call before
        // show, does nothing.
        if (isShowing()) {
            super.dismiss();
        }
    }

    /**
     * 确认的回调事件
     */
    public interface AreaSelectListener {
        public abstract void onCityConfirmed(String cityName);
    }

    /**
     * 设置背景不透明度
     * @param activity
     * @param alpha
     */
    public static void setWindowAlpha(Activity activity, float alpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        // Only an exact 1.0f clears FLAG_DIM_BEHIND; any other value, e.g. 0.5f, sets it, and
        // lp.alpha makes the whole window that transparent.
        if (alpha == 1.0f) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        activity.getWindow().setAttributes(lp);
    }
}
