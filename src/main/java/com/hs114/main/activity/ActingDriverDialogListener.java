/*
 * Opens a single-choice dialog for an ActingDriverOrderActivity. It loads the yuesao_order_items
 * names and the yuesao_order_item_values values, passes both to ChoiceDialog, and lets an
 * OptionSelectListener built from this listener and the names handle the pick.
 */
package com.hs114.main.activity;

import com.lannevio.hs114_p.R;
import com.hs114.main.dialog.ChoiceDialog;

class ActingDriverDialogListener implements ActionCallback {

    final ActingDriverOrderActivity owner;

    ActingDriverDialogListener(ActingDriverOrderActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onDialogRequested() {
        final String[] names = owner.getResources().getStringArray(R.array.yuesao_order_items);
        final String[] values = owner.getResources().getStringArray(R.array.yuesao_order_item_values);

        ChoiceDialog dialog = new ChoiceDialog(new OptionSelectListener(this, names), values, names);
        // Shown through the owner's fragmentManager under the tag "yuesao-dialog".
        dialog.show(owner.fragmentManager, "yuesao-dialog");
    }
}
