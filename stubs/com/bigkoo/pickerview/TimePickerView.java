package com.bigkoo.pickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Date;

/**
 * Stand-in for Android-PickerView's TimePickerView (not served here): a dialog of number wheels
 * (year, month, day, and hour and minute for Type.ALL) that hands the chosen date to its listener
 * when confirmed.
 */
public class TimePickerView {
    public enum Type {
        ALL, YEAR_MONTH_DAY
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date);
    }

    private final Context context;
    private final NumberPicker year, month, day, hour, minute;
    private final LinearLayout wheels;
    private String title;
    private boolean cancelable, cyclic = true;
    private OnTimeSelectListener listener;

    public TimePickerView(Context context, Type type) {
        this.context = context;
        wheels = new LinearLayout(context);
        year = wheel(1900, 2100);
        month = wheel(1, 12);
        day = wheel(1, 31);
        hour = type == Type.ALL ? wheel(0, 23) : null;
        minute = type == Type.ALL ? wheel(0, 59) : null;
        // The last day follows the chosen year and month.
        NumberPicker.OnValueChangeListener fitDays = (picker, oldVal, newVal) -> fitDays();
        year.setOnValueChangedListener(fitDays);
        month.setOnValueChangedListener(fitDays);
    }

    private NumberPicker wheel(int min, int max) {
        NumberPicker p = new NumberPicker(context);
        p.setMinValue(min);
        p.setMaxValue(max);
        wheels.addView(p, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        return p;
    }

    private Calendar chosen(int dayOfMonth) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year.getValue(), month.getValue() - 1, dayOfMonth,
                hour == null ? 0 : hour.getValue(), minute == null ? 0 : minute.getValue());
        return c;
    }

    private void fitDays() {
        day.setMaxValue(chosen(1).getActualMaximum(Calendar.DAY_OF_MONTH));
        day.setWrapSelectorWheel(cyclic); // setMaxValue resets it
    }

    public void setTime(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        year.setValue(c.get(Calendar.YEAR));
        month.setValue(c.get(Calendar.MONTH) + 1);
        fitDays();
        day.setValue(c.get(Calendar.DAY_OF_MONTH));
        if (hour != null) {
            hour.setValue(c.get(Calendar.HOUR_OF_DAY));
            minute.setValue(c.get(Calendar.MINUTE));
        }
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /** Whether each wheel runs on past its last value to its first. */
    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        for (NumberPicker p : new NumberPicker[]{year, month, day, hour, minute}) {
            if (p != null) p.setWrapSelectorWheel(cyclic);
        }
    }

    /** Whether Back or a touch outside closes the dialog without a choice. */
    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public void setOnTimeSelectListener(OnTimeSelectListener listener) {
        this.listener = listener;
    }

    public void show() {
        if (wheels.getParent() != null) ((ViewGroup) wheels.getParent()).removeView(wheels);
        // Unlike the library, which shows its wheels in its own panel sliding up from the bottom
        // of the screen, this stub puts them in a system AlertDialog with the platform's OK and
        // Cancel labels; Cancel and cancelling both close it without calling the listener.
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(wheels)
                .setCancelable(cancelable)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, (d, which) -> {
                    if (listener != null) listener.onTimeSelect(chosen(day.getValue()).getTime());
                })
                .create();
        dialog.setCanceledOnTouchOutside(cancelable);
        dialog.show();
    }
}
