/*
 * Order screen for a group of household services whose options depend on the menu code. onCreate
 * builds the views and calls setupOptions. That method either fixes the service from the menu, or
 * loads matching name and code string arrays from resources and installs a dialog opener as the
 * focus listener. Single-choice replies come through onChoiceSelected, which reads both arrays at
 * the same index. Multi-select replies come through onItemsConfirmed, which writes the joined
 * choices into cityEdit and dismisses dialog.
 */
package com.hs114.main.activity;

import android.os.Bundle;
import android.util.Log;

import com.lannevio.hs114_p.R;
import com.lannevio.hs114_p.dialog.ItemListDialog;
import com.lannevio.hs114_p.dialog.OnChoiceListener;
import com.lannevio.hs114_p.dialog.OnItemsConfirmedListener;
import com.lannevio.hs114_p.model.DialogItemModel;
import com.lannevio.hs114_p.model.DialogModel;

import java.util.ArrayList;
import java.util.List;

public class FamilyChiefOrderActivity extends OrderActivity2 implements OnItemsConfirmedListener, OnChoiceListener{
	/**
	 * onItemsConfirmed dismisses this dialog, so it has to be set before that callback fires.
	 */
	ItemListDialog dialog;
	ArrayList<DialogItemModel> selectedItems;
	String selectedName = null;//选中
	String[] names = null;//可选项的名称数组
	String[] codes = null;//可选项的code数组
	private List<String> unusedNames = null;//截取name数组的一部分，可能用不到
	private List<String> unusedCodes = null;//截取code数组的一部分，可能用不到
	/**
	 * 根据选择的服务类型设置选项。
	 * @param typeCode 服务类型的代号
	 */
	private void setupOptions(String typeCode){
		// For these four codes no picker is installed; the menu title and code are taken as the
		// chosen service.
		if ("1060".equals(typeCode)
		|| "1080".equals(typeCode)
		|| "1410".equals(typeCode)
		|| "10101".equals(typeCode)) {
				//以下几种情况不显示对话框，直接使用菜单的标题和代码：
				cityEdit.setText(menu.getmTitle());
				serviceTypeCode = menu.getmCode();
		}else if ("1070".equals(typeCode)){
			// The price labels go straight to OptionDialogOpener. names and codes stay null on
			// this path.
			String[] oneOption = {"一居室(400元)","两居室(600元)","三居室(800元)","四居室(1000元)","四居室以上(5元/平米)","单独卫生间(200元)","单独厨房(300元)"};
			setFocusListener(new OptionDialogOpener(this, oneOption));
			submitButton.setOnClickListener(new CleaningSubmitListener(this));
		}
		else if ("1010".equals(typeCode) || "1020".equals(typeCode)){
			//设置选项的显示
			names = getNames(typeCode);
			codes = getCodes(typeCode);
			// For 1010 both arrays are cut to their first element. For example, a three-entry
			// resource array then offers one option, and only index 0 is valid.
			if ("1010".equals(typeCode)) {
				//只保留第一个选项
				names = new String[]{names[0]};
				codes = new String[]{codes[0]};
			}
			// Element 0 is the default, so the name and code are set even if the dialog is never
			// opened. This requires each resource array to have at least one entry.
			selectedName = names[0];
			serviceTypeCode = codes[0];
			setFocusListener(new DialogFragmentOpener(this));
		}
		else if ("1040".equals(typeCode)){
			names = getNames(typeCode);
			codes = getCodes(typeCode);
			selectedName = names[0];
			serviceTypeCode = codes[0];
			setFocusListener(new YysDialogOpener(this, typeCode));
		}
		else if ("13".equals(typeCode)){
			names = getNames(typeCode);
			codes = getCodes(typeCode);
			selectedName = names[0];
			serviceTypeCode = codes[0];
			setFocusListener(new ProtectionLevelDialogOpener(this, typeCode));
		}
		else if ("1030".equals(typeCode)){
			names = getNames(typeCode);
			codes = getCodes(typeCode);
			selectedName = names[0];
			serviceTypeCode = codes[0];
			setFocusListener(new ServiceDialogOpener(this, typeCode));
		}
		else if ("1050".equals(typeCode)){
			names = getNames(typeCode);
			codes = getCodes(typeCode);
			// For 1050 the service code stays the menu code and the title is the selected name;
			// the resource arrays only feed the multi-select dialog model.
			serviceTypeCode = typeCode;
			selectedName = menu.getmTitle();
			buildDialogModel();
			setFocusListener(new DatePickerOpener(this));
			submitButton.setOnClickListener(new SelectedServiceSubmitListener(this));
		}
	}
	/**
	 * 获取可选项的名称
	 * @param typeCode 服务类型的代号
	 * @return 名称的数组
	 */
	final String[] getNames(String typeCode){
		// Any code other than 1010, 1020, 1030, 1040, 1050 and 13 returns null.
		return "1010".equals(typeCode) ?  getResources().getStringArray(R.array.family_chief_order_elderly_care_name): "1020".equals(typeCode) ? getResources().getStringArray(R.array.family_chief_order_uniform_name)
				: "1030".equals(typeCode) ?  getResources().getStringArray(R.array.family_chief_order_professional_housekeeper_name):
					"1040".equals(typeCode) ?  getResources().getStringArray(R.array.family_chief_order_mcc_name):
						"1050".equals(typeCode) ? getResources().getStringArray(R.array.family_chief_order_find_star_name):
							"13".equals(typeCode) ? getResources().getStringArray(R.array.family_chief_order_protection_level_name): null;
	}
	/**
	 * 获取可选项的code
	 * @param typeCode 服务类型的代号
	 * @return code的数组
	 */
	private String[] getCodes(String typeCode){
		// Must stay in step with getNames: the same code has to pick a code array as long as the
		// name array, because both are read by one index.
		return "1010".equals(typeCode) ? getResources().getStringArray(R.array.family_chief_order_elderly_care_code): "1020".equals(typeCode) ? getResources().getStringArray(R.array.family_chief_order_uniform_code)
				: "1030".equals(typeCode) ?  getResources().getStringArray(R.array.family_chief_order_professional_housekeeper_code):
					 "1040".equals(typeCode) ?  getResources().getStringArray(R.array.family_chief_order_mcc_code):
						 "1050".equals(typeCode) ? getResources().getStringArray(R.array.family_chief_order_find_star_code): 
							 "13".equals(typeCode) ? getResources().getStringArray(R.array.family_chief_order_protection_level_code): null;
	}
	/**
	 * 构建专项清洁选项的对话框数据
	 */
	private void buildDialogModel(){
		dialogModel = new DialogModel();
		ArrayList<DialogItemModel> items = new ArrayList<DialogItemModel>();
		dialogModel.setmTitle("专项清洁选项:");
		// Loops over names.length and reads codes[i], so a shorter codes array throws
		// ArrayIndexOutOfBoundsException.
		for(int i=0;i<names.length;i++) {
			items.add(new DialogItemModel(names[i], codes[i]));
		}
		dialogModel.setDataArrayList(items);
	}
	DialogModel dialogModel;
	
	@Override
	public void onChoiceSelected(int which) {
		// which is an index into the current arrays; after the 1010 cut only 0 is in range.
		serviceTypeCode = codes[which];
		selectedName = names[which];
		cityEdit.setText(selectedName);
	}
	@Override
	public void onItemsConfirmed(ArrayList<DialogItemModel> selected)
	{
		selectedItems = selected;
		StringBuilder s = new StringBuilder();
		// Only items flagged as selected are joined with "-". For example, selecting A and C out
		// of A, B, C gives "A-C", and selecting none leaves the builder empty, which clears
		// cityEdit.
		for (int i = 0;i<selected.size();i++){
			if(selected.get(i).isSelect()==true){
				s.append(selected.get(i).getsContent()+"-");
			}
		}
		// Removes the trailing separator the loop leaves after the last item.
		if(s.indexOf("-")!=-1){
			s.deleteCharAt(s.lastIndexOf("-"));
		}
		cityEdit.setText(s.toString());
		// serviceTypeCode is not changed by a multi-select confirmation.
		Log.i("orderDebug", "mTypeCode" + serviceTypeCode);
		dialog.dismiss();
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_family_chief_order);
		initViews();
		setupOptions(menu.getmCode());
		restoreSavedTel();
	}
}
