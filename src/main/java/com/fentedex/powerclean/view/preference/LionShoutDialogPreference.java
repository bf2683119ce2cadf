/*
 * Preference showing the alert threshold as a choice list. values and summaryArray are parallel
 * arrays matched by index, so both must be the same length. updateSummary looks up the stored
 * string in values and shows the summary at that index, or the raw stored string if no value
 * matches. A pick in the dialog is saved only if the change listener accepts it.
 */
package com.fentedex.powerclean.view.preference;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.preference.DialogPreference;
import android.util.AttributeSet;

import com.shoujiqinglidashi.softbjkjcfrs.R;

import java.util.Arrays;

/**
 * The temperature alert picker: stores the chosen threshold (an int, in degrees Celsius) as a
 * string, and shows it with the summary at the same index in the array last set (Celsius or
 * Fahrenheit wording).
 */
public class LionShoutDialogPreference extends DialogPreference {
    private final String[] values;
    private String[] summaryArray;

    public LionShoutDialogPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        values = context.getResources().getStringArray(R.array.temp_values);
        summaryArray = context.getResources().getStringArray(R.array.temp_celsius_used_summary);
    }

    public void setSummaryArray(String[] summaries) {
        // Does not refresh the summary itself; call updateSummary afterwards to show the new
        // wording.
        summaryArray = summaries;
    }

    public void updateSummary() {
        // "60" stands in when nothing has been stored yet.
        int index = Arrays.asList(values).indexOf(getPersistedString("60"));
        setSummary(index >= 0 ? summaryArray[index] : getPersistedString("60"));
    }

    @Override
    protected void onPrepareDialogBuilder(AlertDialog.Builder builder) {
        super.onPrepareDialogBuilder(builder);
        // indexOf gives -1 for an unknown stored value, which leaves no item checked.
        builder.setSingleChoiceItems(summaryArray, Arrays.asList(values).indexOf(getPersistedString("60")),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        if (callChangeListener(values[which])) {
                            persistString(values[which]);
                            updateSummary();
                        }
                        // The dialog closes even when the listener rejects the choice.
                        dialog.dismiss();
                    }
                });
        // No OK button: tapping an item already saves and closes.
        builder.setPositiveButton(null, null);
    }

    @Override
    protected Object onGetDefaultValue(TypedArray a, int index) {
        return a.getString(index);
    }

    @Override
    protected void onSetInitialValue(boolean restorePersistedValue, Object defaultValue) {
        if (!restorePersistedValue) {
            // A fresh preference writes its XML default so that the summary lookup finds a value.
            persistString((String) defaultValue);
        }
        updateSummary();
    }
}
