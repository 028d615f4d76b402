/*
 * Dialog listing the strings given to newInstance, where a tap marks one row and the confirm
 * button reports that row's index to the host activity through OnChoiceListener. The adapter and
 * both listeners read and write items, selectedIndex and listener directly, so these fields are
 * package-private.
 */
package com.lannevio.hs114_p.dialog;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.lannevio.hs114_p.R;

public class SingleChoiceDialog extends DialogFragment {

	public static SingleChoiceDialog newInstance(String[] strings) {

		Bundle args = new Bundle();
		// The strings travel in the arguments under "SingleListDialog" and are read back in
		// onCreateView.
		args.putStringArray("SingleListDialog", strings);
		SingleChoiceDialog fragment = new SingleChoiceDialog();
		fragment.setArguments(args);
		fragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
		return fragment;
	}

	OnChoiceListener listener;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The host activity must implement OnChoiceListener, or this cast throws
		// ClassCastException.
		listener = (OnChoiceListener) activity;
	}

	String[] items = null;
	/**
	 * -1 means no row is chosen; other values are 0-based positions in items.
	 */
	int selectedIndex = -1;
	AdapterView.OnItemClickListener itemClickListener = new SingleChoiceItemClickListener(
			this);

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// A ColorDrawable of colour 0 is fully transparent, so only the inflated layout shows.
		getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
		items = getArguments().getStringArray("SingleListDialog");
		View view = getActivity().getLayoutInflater().inflate(
				R.layout.dialog_list_header_view, null);
		TextView tvListDialogTitle = (TextView)view.findViewById(R.id.list_dialog_title);
		Button btnConfirm = (Button) view.findViewById(R.id.confirm_btn);
		tvListDialogTitle.setText("请选择类型:");
		ListView lv = (ListView) view.findViewById(R.id.item_list_view);

		lv.setAdapter(new SingleChoiceAdapter(this));
		lv.setOnItemClickListener(itemClickListener);
		btnConfirm.setOnClickListener(new SingleChoiceConfirmListener(this));

		return view;
	}

	@Override
	public void onDetach() {
		super.onDetach();
		if (listener != null) {
			// Drops the reference to the activity once the fragment is detached.
			listener = null;
		}
	}

	@Override
    public void onResume() {
        super.onResume();
        getDialog().setCanceledOnTouchOutside(true);
    }

}
