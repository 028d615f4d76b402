/*
 * A dialog that lists string items, highlights the tapped one and, on confirm, reports its index
 * to a SelectionListener before dismissing. The chosen index lives in the static selectedIndex.
 * PickerItemClickListener writes it, PickerItemAdapter reads it for the highlight, and
 * PickerConfirmListener passes it on. Because it is static, every instance shares it and it
 * persists between showings.
 */
package com.hs114.cookie.picker;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;

import com.lannevio.hs114_p.R;
import com.lannevio.hs114_p.dialog.BaseDialogFragment;

@SuppressLint("ValidFragment")
public class ItemPickerDialog extends BaseDialogFragment {

	String[] items;
	
	/**
	 * Static, so the helper classes reach it without holding the dialog. It starts at 0, so
	 * confirming before any tap reports index 0, unless an earlier showing changed it.
	 */
	static int selectedIndex = 0;
	
	SelectionListener listener = null;
	
	private ListView listView = null;
	private PickerItemAdapter adapter = null;
	
	public ItemPickerDialog(SelectionListener listener, String[] items) {
		this.listener = listener;
		this.items = items;
		// The base class is given wrap-content for both height and width.
		super.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		super.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.dialog_picker_items, null);
		this.listView = (ListView) view.findViewById(R.id.pickerItems);
		adapter = new PickerItemAdapter(this);
		listView.setAdapter(new PickerItemAdapter(this));
		// Taps only move the highlight; the SelectionListener is told nothing until the confirm
		// button is pressed.
		listView.setOnItemClickListener(new PickerItemClickListener(this));
		Button confirmButton = (Button) view.findViewById(R.id.confirmButton);
		confirmButton.setOnClickListener(new PickerConfirmListener(this));
		view.setFocusable(true);
		return view;
	}
}
