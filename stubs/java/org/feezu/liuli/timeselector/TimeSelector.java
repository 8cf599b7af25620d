// Stand-in for TimeSelector (org.feezu.liuli.timeselector), not served by any registry: a small working replacement.
// TimeSelector: a dialog with a DatePicker (and a TimePicker unless MODE.YMD) bounded by start and end; hands "yyyy-MM-dd HH:mm" to the ResultHandler.
package org.feezu.liuli.timeselector;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeSelector {

    public interface ResultHandler {
        void handle(String time);
    }

    /** YMD: date only; YMDHM (the default): date, hour and minute. */
    public enum MODE {
        YMD,
        YMDHM
    }

    private static final String RESULT_FORMAT = "yyyy-MM-dd HH:mm";

    private final Context context;
    private final ResultHandler handler;
    private final Date start;
    private final Date end;
    private MODE mode = MODE.YMDHM;
    private String title;
    /**
     * Only setIsLoop writes this field and no code in this stub reads it, so the flag has no
     * effect here. The library's picker wheels use it to decide whether they wrap around.
     */
    private boolean loop = true;

    public TimeSelector(Context context, ResultHandler resultHandler, String startDate, String endDate) {
        this.context = context;
        this.handler = resultHandler;
        this.start = parse(startDate);
        Date parsedEnd = parse(endDate);
        this.end = start != null && parsedEnd != null && parsedEnd.before(start) ? null : parsedEnd;
    }

    /** Reads "yyyy-MM-dd HH:mm[:ss]" or "yyyy-MM-dd"; null when the text is none of them. */
    private static Date parse(String text) {
        if (text == null) {
            return null;
        }
        for (String pattern : new String[]{RESULT_FORMAT, "yyyy-MM-dd"}) {
            try {
                return new SimpleDateFormat(pattern, Locale.CHINA).parse(text.trim());
            } catch (ParseException ignored) {
                // try the next pattern
            }
        }
        return null;
    }

    public void setMode(MODE mode) {
        this.mode = mode;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /** Kept for the wheels of the original; the pickers here do not wrap around either way. */
    public void setIsLoop(boolean isLoop) {
        this.loop = isLoop;
    }

    private Calendar clamp(Calendar calendar) {
        if (start != null && calendar.getTime().before(start)) {
            calendar.setTime(start);
        }
        if (end != null && calendar.getTime().after(end)) {
            calendar.setTime(end);
        }
        return calendar;
    }

    public void show() {
        final Calendar initial = clamp(Calendar.getInstance());
        final Dialog dialog = new Dialog(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);

        TextView titleView = new TextView(context);
        titleView.setText(title == null ? "选择时间" : title);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextSize(17);
        titleView.setPadding(0, 24, 0, 12);
        root.addView(titleView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        final DatePicker datePicker = new DatePicker(context);
        if (start != null) {
            datePicker.setMinDate(start.getTime());
        }
        if (end != null) {
            datePicker.setMaxDate(end.getTime());
        }
        datePicker.updateDate(initial.get(Calendar.YEAR), initial.get(Calendar.MONTH), initial.get(Calendar.DAY_OF_MONTH));
        root.addView(datePicker);

        final TimePicker timePicker;
        if (mode == MODE.YMD) {
            timePicker = null;
        } else {
            timePicker = new TimePicker(context);
            timePicker.setIs24HourView(true);
            timePicker.setHour(initial.get(Calendar.HOUR_OF_DAY));
            timePicker.setMinute(initial.get(Calendar.MINUTE));
            root.addView(timePicker);
        }

        LinearLayout buttons = new LinearLayout(context);
        Button cancel = new Button(context);
        cancel.setText("取消");
        Button confirm = new Button(context);
        confirm.setText("确定");
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(confirm, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar chosen = Calendar.getInstance();
                chosen.clear();
                chosen.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(),
                        timePicker == null ? initial.get(Calendar.HOUR_OF_DAY) : timePicker.getHour(),
                        timePicker == null ? initial.get(Calendar.MINUTE) : timePicker.getMinute());
                clamp(chosen);
                dialog.dismiss();
                handler.handle(new SimpleDateFormat(RESULT_FORMAT, Locale.CHINA).format(chosen.getTime()));
            }
        });

        dialog.setContentView(root);
        dialog.show();
    }
}
