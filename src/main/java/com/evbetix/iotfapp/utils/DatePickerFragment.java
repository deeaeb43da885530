/*
 * Shows a themed date picker that opens on today and only allows dates from a given earliest date
 * up to now. The result goes to a DateSetter callback: a pick arrives with a one-based month and a
 * cancel as all zeros.
 */
package com.evbetix.iotfapp.utils;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.DatePicker;

import com.evbetix.iotfapp.R;
import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.tracing.Trace;

import java.util.Calendar;

/**
 * DatePickerFragment to set custom DatePicker and report the chosen date
 */

@Instrumented
public class DatePickerFragment extends androidx.fragment.app.DialogFragment implements DatePickerDialog.OnDateSetListener, TraceFieldInterface {


    private DateSetter dateSetter;
    private DateFormatter alarmCount = new DateFormatter();
    private String TaskConditions;

    /**
     * Used when the system recreates the fragment; both fields then stay null, which the null
     * checks below allow for.
     */
    public DatePickerFragment() {}

    @Override
    public void onCancel(DialogInterface dialog) {
        // All zeros let the caller tell a cancel from a real pick.
        if (dateSetter != null)
            dateSetter.setDate(0, 0, 0);
        super.onCancel(dialog);
    }
    @Override

    public void onDateSet(DatePicker view, int year, int month, int day) {
        // DatePicker months are zero-based, so March arrives as 2 and is reported as 3.
        if (dateSetter != null)
            dateSetter.setDate(year, month + 1, day);

    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog dialog =new DatePickerDialog(getActivity(), R.style.DialogTheme, this, year, month, day);
        final DatePicker pickerFor = dialog.getDatePicker();
        // A dialog the system restores after a rotation has neither its earliest date nor its setter.
        if (TaskConditions != null)
            pickerFor.setMinDate(alarmCount.parseMillis(TaskConditions));
        // Caps the picker at the current moment, so future dates cannot be chosen.
        pickerFor.setMaxDate(System.currentTimeMillis());
        return dialog;
    }

    /**
     * Takes the earliest allowed date as text for DateFormatter to parse, plus the callback; the
     * lint suppression covers a fragment with a non-default constructor.
     */
    @SuppressLint("ValidFragment")
    public DatePickerFragment(String uniqueDeviceId, DateSetter setter) {
        dateSetter = setter;
        TaskConditions = uniqueDeviceId;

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
