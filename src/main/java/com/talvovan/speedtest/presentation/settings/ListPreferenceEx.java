/*
 * A list preference whose summary shows the label of the selected entry, and which refreshes its
 * displayed row each time a value is set.
 */
package com.talvovan.speedtest.presentation.settings;

import android.content.Context;
import android.support.v7.preference.ListPreference;
import android.util.AttributeSet;

class ListPreferenceEx extends ListPreference {

    public ListPreferenceEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ListPreferenceEx(Context context) {
        super(context);
    }

    @Override
    public CharSequence getSummary() {
        // getEntry() maps the current value to its label, so the summary is null while no value
        // matches an entry.
        final CharSequence entry = getEntry();
        return entry == null ? null :  entry;
    }

    @Override
    public void setValue(String value) {
        super.setValue(value);
        // Without this call, the row would keep showing the old summary after the value changes in
        // code.
        notifyChanged();
    }
}
