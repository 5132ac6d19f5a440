/*
 * Date picker dialog shown over the current top activity. The CalendarView reports every change
 * into the three selected fields. Confirm turns those fields, or the current time if none were
 * set, into a Calendar and passes millis, year, a 1-based month and day to the callback. Cancel
 * only closes the dialog.
 */
package com.dradetix.android.ui.dialog;

import android.view.View;
import android.widget.CalendarView;

import com.dradetix.baseproject.app.AppManager;
import com.dradetix.baseproject.app.BaseDialog;
import com.rallalia.searanch.R;

import java.util.Calendar;

public class CalendarDialog extends BaseDialog implements View.OnClickListener, CalendarView.OnDateChangeListener {

    /**
     * All three fields stay zero until the user changes the date, and that all-zero state is what
     * confirm treats as "no choice made".
     */
    int selectedYear = 0;
    int selectedMonth = 0;
    int selectedDay = 0;

    CalendarView calendarView;
    DateSelectCallback listener;

    public CalendarDialog(DateSelectCallback listener){
        // The dialog attaches to whatever activity AppManager reports as topmost, not to the
        // caller's context.
        super(AppManager.getInstance().getTopActivity(), R.layout.dialog_calendar, true);
        this.listener = listener;
        calendarView = (CalendarView) getView(R.id.v_calendar);
        calendarView.setOnDateChangeListener(this);
        getView(R.id.tv_cancel).setOnClickListener(this);
        getView(R.id.tv_confirm).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_confirm:
                if(listener == null){
                    // With no listener, break leaves the switch before the dismiss below, so
                    // confirm leaves the dialog open.
                    break;
                }
                Calendar calendar = Calendar.getInstance();
                if(selectedYear == 0 && selectedMonth == 0 && selectedDay == 0){
                    //用当前时间
                    calendar.setTimeInMillis(System.currentTimeMillis());
                }else {
                    // set() only replaces the date fields; hour, minute and second keep the
                    // current time from getInstance(), so the millis passed on include today's
                    // time of day.
                    calendar.set(selectedYear, selectedMonth, selectedDay);
                }
                // Calendar months start at 0, so adding 1 gives 1–12; for example, picking March
                // gives MONTH 2 and reports 3.
                listener.onDateSelected(calendar.getTimeInMillis(), calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
                // 确认后同样关闭对话框
            case R.id.tv_cancel:
                // Confirm falls through to here, so both buttons close the dialog after any
                // callback.
                dismissDialog();
                break;
        }
    }

    @Override
    public void onSelectedDayChange(CalendarView view, int year, int month, int dayOfMonth) {
        selectedYear = year;
        selectedMonth = month;
        selectedDay = dayOfMonth;
    }

    public interface DateSelectCallback{
        void onDateSelected(long date, int year, int month, int day);
    }
}
