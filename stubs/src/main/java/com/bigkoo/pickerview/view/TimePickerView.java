// Stand-in for Android-PickerView (com.contrarywind:Android-PickerView, not served): a date/time picker built from platform pickers.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.Calendar;

public class TimePickerView {
    private final TimePickerBuilder options;
    private final LinearLayout container;
    private final DatePicker datePicker;
    private final TimePicker timePicker;
    private final Dialog dialog;

    public TimePickerView(TimePickerBuilder options) {
        this.options = options;
        boolean[] t = options.type;
        FrameLayout root = new FrameLayout(options.context);
        container = new LinearLayout(options.context);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setBackgroundColor(options.bgColor);
        root.addView(container, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, options.gravity));

        LinearLayout bar = new LinearLayout(options.context);
        TextView cancel = button("取消", options.cancelColor);
        TextView title = new TextView(options.context);
        title.setText(options.title);
        title.setGravity(Gravity.CENTER);
        TextView submit = button("确定", options.submitColor);
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(submit);
        container.addView(bar);

        Calendar c = options.date != null ? options.date : Calendar.getInstance();
        // Any of year, month or day shows a full platform DatePicker. The library instead shows
        // one wheel per flagged field and hides the unflagged ones.
        if (t[0] || t[1] || t[2]) {
            datePicker = new DatePicker(options.context);
            if (options.startDate != null) datePicker.setMinDate(options.startDate.getTimeInMillis());
            if (options.endDate != null) datePicker.setMaxDate(options.endDate.getTimeInMillis());
            datePicker.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
            container.addView(datePicker);
        } else {
            datePicker = null;
        }
        // Hour or minute shows a 24-hour TimePicker with both fields. The seconds flag in type[5]
        // is never read, so there is no seconds column as there is in the library.
        if (t[3] || t[4]) {
            timePicker = new TimePicker(options.context);
            timePicker.setIs24HourView(true);
            timePicker.setHour(c.get(Calendar.HOUR_OF_DAY));
            timePicker.setMinute(c.get(Calendar.MINUTE));
            container.addView(timePicker);
        } else {
            timePicker = null;
        }

        dialog = new Dialog(options.context);
        dialog.setContentView(root);
        cancel.setOnClickListener(v -> {
            if (options.cancelListener != null) options.cancelListener.onClick(v);
            dismiss();
        });
        submit.setOnClickListener(v -> {
            if (options.listener != null) options.listener.onTimeSelect(selected().getTime(), v);
            dismiss();
        });
    }

    private TextView button(String text, int color) {
        TextView tv = new TextView(options.context);
        tv.setText(text);
        tv.setTextColor(color);
        tv.setPadding(32, 24, 32, 24);
        return tv;
    }

    /**
     * Fields with no picker keep their value from options.date, or from the current time if no
     * date was set, and seconds are never set from a picker. For example, with a date-only type
     * and a date of 09:30, the result keeps 09:30.
     */
    private Calendar selected() {
        Calendar c = Calendar.getInstance();
        if (options.date != null) c.setTimeInMillis(options.date.getTimeInMillis());
        if (datePicker != null) c.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
        if (timePicker != null) {
            c.set(Calendar.HOUR_OF_DAY, timePicker.getHour());
            c.set(Calendar.MINUTE, timePicker.getMinute());
        }
        return c;
    }

    /** The picker's own dialog; null unless built with isDialog(true), as in the library. */
    public Dialog getDialog() {
        return options.isDialog ? dialog : null;
    }

    public ViewGroup getDialogContainerLayout() {
        return container;
    }

    public void show() {
        dialog.show();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
