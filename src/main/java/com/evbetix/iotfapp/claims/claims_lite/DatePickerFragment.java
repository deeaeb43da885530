/*
 * Shows a date picker dialog that opens on today and cannot go past the current time. When a start
 * string is supplied, that date, parsed to milliseconds, becomes the earliest day that can be
 * picked. Each picked date goes to the listener twice: once with a month numbered 1 to 12 and once
 * with the default locale's month name. Only the two-argument constructor sets the lower bound and
 * the callback. With the no-argument constructor both stay unset, so picks reach no listener.
 */
package com.evbetix.iotfapp.claims.claims_lite;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.DatePicker;

import androidx.fragment.app.DialogFragment;

import com.evbetix.iotfapp.R;
import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.tracing.Trace;

import java.text.DateFormatSymbols;
import java.util.Calendar;

@Instrumented
public class DatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener , TraceFieldInterface {
    private DateChangeListener listener;
    private com.evbetix.iotfapp.utils.DateFormatter alarmCount = new com.evbetix.iotfapp.utils.DateFormatter();
    private String TaskConditions;

    /**
     * Maps a 0-based Calendar month to its full name in the default locale, so 0 gives January in
     * English. Any number outside 0 to 11 yields the literal "wrong".
     */
    private String getMonthName(int monthNumber) {
        DateFormatSymbols dfs = new DateFormatSymbols();
        String[] months = dfs.getMonths();
        return (monthNumber >= 0 && monthNumber <= 11 ) ? months[monthNumber] : "wrong";

    }

    @Override
    public void onDateSet(DatePicker dada, int yy, int mm, int dd) {
        if (listener == null) {
            return;
        }
        // DatePicker months are 0-based, so picking March gives mm 2, which is reported here as 3.
        listener.onDateChanged(yy, mm + 1, dd);
        listener.onDateChangedWithMonthName(yy, getMonthName(mm), dd);

    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Use the current date as the default date in the picker
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);

        // Create a new instance of DatePickerDialog and return it
        DatePickerDialog  mDatePicker = new DatePickerDialog(getActivity(),R.style.MySpinnerDatePickerStyle, this, year, month, day);

        if (TaskConditions != null){
            // The formatter turns the start string into epoch milliseconds, which becomes the
            // earliest day that can be picked.
            mDatePicker.getDatePicker().setMinDate(alarmCount.parseMillis(TaskConditions));
        }
        mDatePicker.getDatePicker().setMaxDate(System.currentTimeMillis());


        return mDatePicker;
    }

    public DatePickerFragment() {
    }

    @SuppressLint("ValidFragment")
    public DatePickerFragment(String TaskConditions,DateChangeListener listener) {
        //interface listener for communicating with the activity
        this.listener = listener;
        this.TaskConditions = TaskConditions;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();

    }

    /**
     * TraceFieldInterface: New Relic hands the fragment the trace its calls are recorded under.
     */
    public Trace _nr_trace;

    @Override
    public void _nr_setTrace(Trace trace) {
        this._nr_trace = trace;
    }
}
