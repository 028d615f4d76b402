/*
 * Tutor order screen built on OrderActivity2. onCreate loads the layout, picks the type-name array
 * for the menu code, builds a DialogModel from it, and installs tutor-specific touch, focus and
 * submit listeners. The item dialog reports confirmed choices to onItemsConfirmed, which writes
 * them into cityEdit. isInputValid requires the gender field, and its text goes into
 * orderDescription before the parent fills the order bundle.
 */
package com.hs114.main.activity;

import com.lannevio.hs114_p.R;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.widget.EditText;

import com.lannevio.hs114_p.dialog.ItemListDialog;
import com.lannevio.hs114_p.dialog.OnItemsConfirmedListener;
import com.lannevio.hs114_p.model.DialogItemModel;
import com.lannevio.hs114_p.model.DialogModel;
import com.lannevio.hs114_p.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 家教订单页面
 *
 */
@SuppressLint("ClickableViewAccessibility")
public class TutorOrderActivity extends OrderActivity2 implements
		OnItemsConfirmedListener {

	// 类型名
	private String[] typeNames = null;

	List<DialogItemModel> dialogItems = new ArrayList<DialogItemModel>();

	DialogModel dialogModel;

	ItemListDialog dialogView;

	EditText genderEditText = null;

	@Override
	public void onItemsConfirmed(ArrayList<DialogItemModel> selectedItems) {
		// Joins the selected items with "-" and then drops the last one: selected "A" and "B" give
		// "A-B-", then "A-B". With nothing selected the field is cleared. dialogView must be set
		// before this runs.
		StringBuilder areas = new StringBuilder();
		// 拼接数组
		for (int i = 0; i < selectedItems.size(); i++) {
			if (selectedItems.get(i).isSelect()) {
				areas.append(selectedItems.get(i).getsContent() + "-");
			}
		}
		if (areas.indexOf("-") != -1) {
			areas.deleteCharAt(areas.lastIndexOf("-"));
		}

		cityEdit.setText(areas.toString());
		dialogView.dismiss();
	}

	// 获取服务项目名
	private String[] getTypeNamesByCode(String code) {
		String[] names = null;
		// Codes 4020 and 4030 share tutor_types2. Any other code returns null, which
		// initTypeDialogModel cannot take because it reads typeNames.length.
		if ("4010".equals(code))
			names = getResources().getStringArray(R.array.tutor_types);
		else if ("4020".equals(code))
			names = getResources().getStringArray(R.array.tutor_types2);
		else if ("4030".equals(code))
			names = getResources().getStringArray(R.array.tutor_types2);
		else if ("4040".equals(code))
			names = getResources().getStringArray(R.array.tutor_types4);
		else if ("4050".equals(code))
			names = getResources().getStringArray(R.array.tutor_types3);
		return names;
	}

	// 构建类型选择对话框的数据
	private void initTypeDialogModel() {

		dialogModel = new DialogModel();
		ArrayList<DialogItemModel> data = new ArrayList<DialogItemModel>();
		// One DialogItemModel per type name, in array order.
		for (int i = 0; i < typeNames.length; i++) {
			data.add(new DialogItemModel(typeNames[i]));
		}

		dialogModel.setmTitle("请选择类型:");
		dialogModel.setDataArrayList(data);
	}

	@Override
	protected void fillOrderBundle(Bundle bundle) {
		// Assigned before delegating, so it already holds the gender text when
		// super.fillOrderBundle runs.
		orderDescription = StringUtils.concatNonNull("家教性别仅限：", genderEditText
				.getText().toString());
		super.fillOrderBundle(bundle);
	}

	@Override
	protected boolean isInputValid() {
		String gender = genderEditText.getText().toString();
		// A blank gender rejects the form before any parent check runs.
		if (StringUtils.isBlank(gender)) {
			return false;
		}
		return super.isInputValid();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before initViews and the findViewById calls below.
		setContentView(R.layout.activity_order_tutor);

		initViews();

		// 保存服务代码
		serviceTypeCode = menu.getmCode();

		genderEditText = (EditText) findViewById(R.id.order_tutor_gender_edittext);
		genderEditText.setOnTouchListener(new TutorOrderTouchListener(this));

		// 根据服务项目代码获取类型名
		typeNames = getTypeNamesByCode(menu.getmCode());
		initTypeDialogModel();

		setFocusListener(new TutorDialogShowListener(this));

		// Replaces whatever click listener the parent set on the submit button.
		submitButton.setOnClickListener(new TutorOrderSubmitListener(this));

		restoreSavedTel();

		serviceTimeEdit.setOnTouchListener(new TutorDatePickerTouchListener(this));
	}
}
