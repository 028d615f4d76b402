/*
 * Opens AddressActivity when the detail-address field is released, using request code 5 so that
 * BaseOrderActivity.onActivityResult writes the returned address into addressEditText.
 */
package com.hs114.main.activity;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

class AddressTouchListener implements View.OnTouchListener {

    final BaseOrderActivity owner;

    AddressTouchListener(BaseOrderActivity owner) {
        this.owner = owner;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            Intent intent = new Intent(owner.getContext(), AddressActivity.class);
            owner.startActivityForResult(intent, 5);
        }
        // Returning false leaves the touch to the field's normal handling.
        return false;
    }
}
