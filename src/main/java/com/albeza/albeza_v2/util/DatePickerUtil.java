/*
 * Binds date and time pickers to TextViews, so that tapping the view opens a picker and the chosen
 * value is written back as text. There are two styles. bindTimePicker builds a dialog from
 * platform DatePicker and TimePicker widgets on every tap. bindDatePicker builds one library
 * TimePickerView at bind time and reuses it. Small static helpers format the current date and cut
 * date strings apart at their first space or dash.
 */
package com.albeza.albeza_v2.util;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;

import com.bigkoo.pickerview.TimePickerView;
import com.albeza.albeza_v2.model.CustomTime;
import com.albeza.albeza_v2_zfhhr.R;
import com.albeza.v2_library.dialog.CustomDialog;
import com.albeza.v2_library.util.Logger;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 日期控件
 */
public class DatePickerUtil {
    /**
     * Only TYPE_DATE_TIME changes behaviour in either binder; TYPE_DATE, TYPE_YEAR_MONTH and any
     * other value all take the date-only path.
     */
    public static final int TYPE_DATE = 0;
    public static final int TYPE_YEAR_MONTH = 1;
    public static final int TYPE_DATE_TIME = 2;

    /**
     * 绑定日期选择控件
     * @param context
     * @param textView 要绑定的布局
     * @param type 控件类型
     */
    public static void bindTimePicker(final Context context, final TextView textView, final int type) {
        // There is one CustomTime per bound view, shared by every click on it. It is written only
        // when the dialog's OK button is pressed, so it holds the last confirmed value.
        final CustomTime customTime = new CustomTime();
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.debug("time = " + customTime.toString());
                final View timepickerview = View.inflate(context, R.layout.time_select_layout, null);//得到时间控件
                final DatePicker datePicker = (DatePicker) timepickerview.findViewById(R.id.new_act_date_picker);
                final TimePicker timePicker = (TimePicker) timepickerview.findViewById(R.id.new_act_time_picker);

                datePicker.setSpinnersShown(true);
                datePicker.setCalendarViewShown(false);
                int year;
                int month;
                int dayOfMonth;
                // An empty field starts the picker at the current moment; otherwise it starts from
                // the last confirmed CustomTime, not from parsing the text.
                if (TextUtils.isEmpty(textView.getText().toString())) {
                    Calendar calendar = Calendar.getInstance();
                    year = calendar.get(Calendar.YEAR);
                    month = calendar.get(Calendar.MONTH);
                    dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
                } else {
                    year = customTime.getYear();
                    // CustomTime months are 1-based and DatePicker months are 0-based, so a stored
                    // month of 3 is passed as 2.
                    month = customTime.getMonth() - 1;
                    dayOfMonth = customTime.getDay();
                }
                datePicker.init(year, month, dayOfMonth, null);
                if (type == TYPE_DATE_TIME) {
                    timePicker.setVisibility(View.VISIBLE);
                    int hour;
                    int minute;
                    if (TextUtils.isEmpty(textView.getText().toString())) {
                        Calendar calendar = Calendar.getInstance();
                        hour = calendar.get(Calendar.HOUR_OF_DAY);
                        minute = calendar.get(Calendar.MINUTE);
                    } else {
                        hour = customTime.getHour();
                        minute = customTime.getMinute();
                    }
                    // 24-hour mode keeps hours in 0..23, matching HOUR_OF_DAY from Calendar and
                    // the value stored back into CustomTime.
                    timePicker.setIs24HourView(true);
                    timePicker.setCurrentHour(hour);
                    timePicker.setCurrentMinute(minute);
                } else {
                    timePicker.setVisibility(View.GONE);
                }

                final CustomDialog dialog = new CustomDialog(context);
                dialog.setTitleText("选择时间");
                dialog.setCustomView(timepickerview);
                dialog.setOkButton(context.getResources().getString(R.string.ok), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Converts back to the 1-based month before saving. Hour and minute are
                        // saved only in date-time mode, so date-only binds keep whatever
                        // CustomTime held for them.
                        customTime.setYear(datePicker.getYear());
                        customTime.setMonth(datePicker.getMonth() + 1);
                        customTime.setDay(datePicker.getDayOfMonth());

                        String timeString;
                        if (type == TYPE_DATE_TIME) {
                            customTime.setHour(timePicker.getCurrentHour());
                            customTime.setMinute(timePicker.getCurrentMinute());
                            timeString = customTime.time2String();
                        } else {
                            timeString = customTime.date2String();
                        }

                        textView.setText(timeString);
                    }
                });
                dialog.show();
            }
        });
    }

    public static String getCurrentDate() {
        Calendar calendar = Calendar.getInstance();
        // Parts are not zero-padded, so month 3 and day 5 end the string as -3-5, not -03-05.
        return calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.DAY_OF_MONTH);
    }

    public static String getCurrentDateTime() {
        Calendar calendar = Calendar.getInstance();
        return calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.DAY_OF_MONTH)
                + " " + calendar.get(Calendar.HOUR_OF_DAY) + ":" + calendar.get(Calendar.MINUTE) + ":" + calendar.get(Calendar.SECOND);
    }

    /**
     * Returns everything before the first space, or the whole string when there is none; for input
     * shaped like yyyy-MM-dd HH:mm that is the date part.
     */
    public static String getDatePart(String datetime) {
        int end = datetime.length();
        if(datetime.contains(" ")) {
            end = datetime.indexOf(" ");
        }
        return datetime.substring(0, end);
    }

    /**
     * Cuts from after the first dash up to the first space, so input shaped like yyyy-MM-dd HH:mm
     * leaves MM-dd. With no dash, indexOf gives -1 and the cut starts at 0.
     */
    public static String getMonthDay(String date) {
        int end = date.length();
        int split = date.indexOf("-");
        if(date.contains(" ")) {
            end = date.indexOf(" ");
        }
        return date.substring(split + 1, end);
    }

    /**
     * 绑定日期控件
     * @param context
     * @param textView 要展示数据的控件
     * @param type 控件类型
     */
    public static void bindDatePicker(Context context, final TextView textView, int type) {
        String pattern;
        final TimePickerView date;
        // The pattern chosen here both parses the existing text and, through datePattern, formats
        // the selection, so the text read and the text written share one shape.
        if(type == TYPE_DATE_TIME) {
            date = new TimePickerView(context, TimePickerView.Type.ALL);
            pattern = "yyyy-MM-dd HH:mm";
        } else {
            date = new TimePickerView(context, TimePickerView.Type.YEAR_MONTH_DAY);
            pattern = "yyyy-MM-dd";
        }

        String selectedDateStr = textView.getText().toString();

        if(!TextUtils.isEmpty(selectedDateStr)) {
            // Parses with the display pattern first, then the plain date form, and only then
            // falls back to the deprecated Date(String) constructor for other forms.
            Date parsed = new SimpleDateFormat(pattern).parse(selectedDateStr, new ParsePosition(0));
            if (parsed == null) {
                parsed = new SimpleDateFormat("yyyy-MM-dd").parse(selectedDateStr, new ParsePosition(0));
            }
            if (parsed == null) {
                parsed = new Date(selectedDateStr);
            }
            // setTime runs only once, here at bind time, so the picker's starting value reflects
            // the text as it was when bound, not later edits.
            date.setTime(parsed);
        } else {
            Date da = new Date();
            date.setTime(da);
        }
        date.setTitle("选择时间");//设置标题
        date.setCyclic(false);
        date.setCancelable(true);
        final String datePattern = pattern;
        date.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date selectedDate) {
                SimpleDateFormat sdf = new SimpleDateFormat(datePattern);
                String dateStr = sdf.format(selectedDate);
                textView.setText(dateStr);
            }
        });

        // Every tap shows this same picker instance rather than creating a new one.
        final TimePickerView pickerDate = date;
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickerDate.show();
            }
        });
    }
}
