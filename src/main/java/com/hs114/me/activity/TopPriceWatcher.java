/*
 * Asks the server for a package price each time the amount field changes, as long as the field is
 * not empty. The reply is handled by TopPackageCallback.
 */
package com.hs114.me.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;

/**
 * 价格输入框变化监听器
 */
class TopPriceWatcher implements TextWatcher
{
    TopPriceWatcher(TopActivity activity)
    {
        this.activity = activity;
    }

    final TopActivity activity;

    @Override
    public void afterTextChanged(Editable s)
    {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after)
    {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count)
    {
        // The text is read from the field itself rather than from the s argument.
        String priceString = this.activity.amountEdit.getText().toString();
        if (priceString != null && !"".equals(priceString))
        {
            Bundle requestData = new Bundle();
            requestData.putString("FunctionID", "40006");
            requestData.putString("Price", priceString);

            // A separate task starts for every change, so typing 100 sends three requests, one
            // each for 1, 10 and 100.
            this.activity.executeTask(new TopPackageCallback(this.activity, requestData, "http://203.0.113.10:8099/Package.aspx"));
        }
    }
}
