package com.evbetix.iotfapp.utils;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.widget.TimePicker;

import androidx.fragment.app.DialogFragment;

import com.evbetix.iotfapp.R;
import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.tracing.Trace;

import java.util.Calendar;

/**
 * Shows a time picker and reports the chosen time, or a sentinel on cancel, to a TimeSetCallback.
 */
@Instrumented
public class TimePickerFragment extends DialogFragment
        implements TimePickerDialog.OnTimeSetListener, TraceFieldInterface {

    /**
     * This constructor, which the system uses to restore the dialog after a rotation, leaves
     * alarmCount null, so such a dialog reports nothing.
     */
    public TimePickerFragment() {}

    /**
     * Hour 25 and minute 61 fall outside 0–23 and 0–59, so the sentinel cannot match a real pick.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        // 25:61 signals that no time was picked
        if (alarmCount != null)
            alarmCount.setTime(25, 61);
        super.onCancel(dialog);
    }

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        if (alarmCount != null)
            alarmCount.setTime(hourOfDay, minute);
    }

    private TimeSetCallback alarmCount;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Opens at the current time, with a 12- or 24-hour display that follows the device
        // setting.
        final Calendar c = Calendar.getInstance();
        int hour = c.get(Calendar.HOUR_OF_DAY);
        int minute = c.get(Calendar.MINUTE);
        return new TimePickerDialog(getActivity(), R.style.DialogTheme, this, hour, minute,
                DateFormat.is24HourFormat(getActivity()));
    }

    @SuppressLint("ValidFragment")
    public TimePickerFragment(TimeSetCallback alarm) {
        alarmCount = alarm;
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
