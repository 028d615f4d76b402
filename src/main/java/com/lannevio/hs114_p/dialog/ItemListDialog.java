/*
 * Shows a titled list of DialogItemModel rows where taps toggle selection, with a confirm button
 * that reports the list to the host activity. The model travels in the fragment arguments and is
 * read in onCreateView. Its item list is shared by the adapter and both listener classes, which
 * reach into the package-private fields.
 */
package com.lannevio.hs114_p.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.lannevio.hs114_p.R;
import com.lannevio.hs114_p.adapter.DialogItemAdapter;
import com.lannevio.hs114_p.model.DialogItemModel;
import com.lannevio.hs114_p.model.DialogModel;

import java.util.ArrayList;

public class ItemListDialog extends DialogFragment {
	private DialogModel model;
	private TextView titleView;
	private TextView confirmButton;
	private ListView listView;
	DialogItemAdapter adapter;
	ArrayList<DialogItemModel> items;
	OnItemsConfirmedListener listener;
	/**
	 * Keeps the model in the arguments under "DialogFragment", so it comes back if the fragment is
	 * recreated; DialogModel must therefore be Serializable.
	 */
	public static ItemListDialog newInstance(DialogModel model) {

		Bundle args = new Bundle();
		args.putSerializable("DialogFragment", model);
		ItemListDialog fragment = new ItemListDialog();
		fragment.setArguments(args);
		fragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
		return fragment;
	}
	
	/**
	 * Built with the fragment and bound to it; they read items, adapter and listener only when
	 * clicked, after onCreateView and onAttach have set them.
	 */
	AdapterView.OnItemClickListener itemClickListener = new ItemClickListener(this);
	View.OnClickListener confirmListener = new ConfirmClickListener(this);

	

	@Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host activity must implement OnItemsConfirmedListener, or this cast throws
        // ClassCastException.
        listener = (OnItemsConfirmedListener)activity;  
    }
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		model = (DialogModel) getArguments().getSerializable("DialogFragment");
		View view = inflater.inflate(R.layout.dialog_item_list_view, null);
		titleView = (TextView) view.findViewById(R.id.item_list_header_title);
		confirmButton = (TextView) view.findViewById(R.id.item_selected_confirm_btn);
		titleView.setText(model.getmTitle());
		listView = (ListView) view.findViewById(R.id.inside_item_list_view);
		items = model.getDataArrayList();
		adapter = new DialogItemAdapter(getActivity(), items);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(itemClickListener);
		confirmButton.setOnClickListener(confirmListener);
		return view;
	}
	
	@Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared so the fragment keeps no reference to the activity after it is destroyed.
        listener = null;
    }

}
