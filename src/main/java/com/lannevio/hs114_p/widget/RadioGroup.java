/*
 * Once inflation finishes, registers itself as the checked-change listener of every RadioButton at
 * any depth. On each check it unchecks every other button in the tree by id. checkedId records the
 * current choice, and the updating flag keeps the unchecking sweep from being handled as new
 * checks.
 */
package com.lannevio.hs114_p.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

/**
 * 单选组：与系统 RadioGroup 不同，RadioButton 可以嵌套在子布局中（多行排列），组内始终只有一个选中。
 */
public class RadioGroup extends LinearLayout implements CompoundButton.OnCheckedChangeListener {

	private OnRadioCheckedListener listener;
	private int checkedId = View.NO_ID;
	private boolean updating = false;

	public RadioGroup(Context context) {
		super(context);
	}

	public RadioGroup(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnCheckedChangeListener(OnRadioCheckedListener listener) {
		this.listener = listener;
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// Runs after the XML children exist; buttons added later from code are never attached and
		// take no part in the group.
		attach(this);
	}

	private void attach(ViewGroup group) {
		for (int i = 0; i < group.getChildCount(); i++) {
			View child = group.getChildAt(i);
			if (child instanceof RadioButton) {
				((RadioButton) child).setOnCheckedChangeListener(this);
				if (((RadioButton) child).isChecked()) {
					// If the layout marks several buttons checked, the last one in tree order is
					// recorded here, and none is unchecked until the first check by the user.
					checkedId = child.getId();
				}
			} else if (child instanceof ViewGroup) {
				attach((ViewGroup) child);
			}
		}
	}

	private void uncheckOthers(ViewGroup group, int keepId) {
		for (int i = 0; i < group.getChildCount(); i++) {
			View child = group.getChildAt(i);
			if (child instanceof RadioButton) {
				// Buttons are matched by id, so every button carrying the kept id is left as it
				// is.
				if (child.getId() != keepId) {
					((RadioButton) child).setChecked(false);
				}
			} else if (child instanceof ViewGroup) {
				uncheckOthers((ViewGroup) child, keepId);
			}
		}
	}

	@Override
	public void onCheckedChanged(CompoundButton button, boolean isChecked) {
		// Unchecks are ignored, so the listener fires only for the newly checked button, and
		// checkedId keeps its value when a button is unchecked from code.
		if (updating || !isChecked) {
			return;
		}
		updating = true;
		uncheckOthers(this, button.getId());
		updating = false;
		checkedId = button.getId();
		if (listener != null) {
			listener.onCheckedChanged(this, checkedId);
		}
	}
}
