/*
 * A TextWatcher that only logs the text seen by each of its three change callbacks, at error level
 * under one tag. It never alters the text, so attaching it adds nothing but log output.
 */
package com.briroren.suieya.base.interface1;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;

public class TextChangedListener implements TextWatcher {
    String TAG = "TextChangedListener";

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        Log.e(TAG, "beforeTextChanged: "+charSequence.toString());
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        Log.e(TAG, "onTextChanged: "+charSequence.toString() );
    }

    @Override
    public void afterTextChanged(Editable editable) {
        Log.e(TAG, "afterTextChanged: "+editable.toString() );
    }
}
