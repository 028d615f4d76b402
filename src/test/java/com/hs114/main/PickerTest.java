/*
 * Opens each order form the way the menus do, with a menu item in the "menu" extra, then works its
 * picker dialog. Touching the service field shows a dialog fragment whose tag depends on the
 * service code, and confirming writes the choice into that field. Two tests go on to submit:
 * special cleaning places one order per chosen item, and the errand form enables submit only once
 * its last field is filled.
 */
package com.hs114.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.hs114.main.activity.ActingDriverOrderActivity;
import com.hs114.main.activity.ApplianceTypeActivity;
import com.hs114.main.activity.ExpressDeliveryActivity;
import com.hs114.main.activity.FamilyChiefOrderActivity;
import com.hs114.main.activity.HomeApplianceRepairOrderActivity;
import com.lannevio.hs114_p.R;
import com.lannevio.hs114_p.model.MenuModel;
import com.lannevio.hs114_p.util.PreferencesHelper;

import hs114.standin.Backend;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The order forms' pickers: each form opened as the menus open it, with the menu item the menus pass. */
public class PickerTest extends MainTestBase {

	/**
	 * Builds and fully sets up the form, with a menu item holding this code, title and description
	 * as its "menu" extra.
	 */
	static <T extends Activity> T form(Class<T> type, String code, String title, String description) {
		MenuModel menu = new MenuModel();
		menu.setmCode(code);
		menu.setmTitle(title);
		menu.setmDescription(description);
		return Robolectric.buildActivity(type, new Intent().putExtra("menu", menu)).setup().get();
	}

	/**
	 * The tag must be the one the form uses for this service; with any other tag the lookup finds
	 * no fragment.
	 */
	static View dialog(FragmentActivity form, String tag) {
		touch(view(form, R.id.cityEdit));
		return ((DialogFragment) form.getSupportFragmentManager().findFragmentByTag(tag)).getView();
	}

	static String city(Activity form) {
		return ((EditText) view(form, R.id.cityEdit)).getText().toString();
	}

	/** Checks a choice button and a span button, then confirms. */
	static void choose(View dialog, int choice, int span) {
		((RadioButton) dialog.findViewById(choice)).setChecked(true);
		((RadioButton) dialog.findViewById(span)).setChecked(true);
		// The chosen values are written to the form only by the confirm button.
		dialog.findViewById(R.id.confirmButton).performClick();
	}

	@Test
	public void familyChiefPickersFillTheServiceField() {
		// The rooms dialog for code "1070" is registered under an empty tag.
		FamilyChiefOrderActivity rooms = form(FamilyChiefOrderActivity.class, "1070", "新居开荒", "");
		View list = dialog(rooms, "");
		((ListView) list.findViewById(R.id.listView)).performItemClick(null, 2, 2);
		list.findViewById(R.id.confirmButton).performClick();
		assertEquals("三居室(800元)", city(rooms));

		FamilyChiefOrderActivity keeper = form(FamilyChiefOrderActivity.class, "1030", "专业管家", "");
		// The choice button picks the shift and the span button picks the level, and the form
		// joins them, so first with second gives "白班中级".
		choose(dialog(keeper, "ysao-dialog"), R.id.firstChoiceButton, R.id.secondSpanRadioButton);
		assertEquals("白班中级", city(keeper));

		FamilyChiefOrderActivity care = form(FamilyChiefOrderActivity.class, "13", "医院陪护", "");
		choose(dialog(care, "ysao-dialog"), R.id.secondChoiceButton, R.id.thirdSpanRadioButton);
		assertEquals("夜班高级", city(care));

		FamilyChiefOrderActivity nanny = form(FamilyChiefOrderActivity.class, "1040", "月嫂", "");
		// This dialog adds "月嫂" after shift and level.
		choose(dialog(nanny, "yys-dialog"), R.id.firstChoiceButton, R.id.firstSpanRadioButton);
		assertEquals("白班初级月嫂", city(nanny));

		ActingDriverOrderActivity driver = form(ActingDriverOrderActivity.class, "70", "代驾", "");
		// The driver form puts "代驾" in front of the chosen option and its duration.
		choose(dialog(driver, "yuesao-dialog"), R.id.secondChoiceButton, R.id.thirdSpanRadioButton);
		assertEquals("代驾夜间代驾3小时", city(driver));
	}

	@Test
	public void specialCleaningOrdersOneItemEach() {
		// Orders are stored under the current user, so a phone is set first.
		PreferencesHelper.getVarsPrefs().edit().putString("correntUserTel", "13800000002").commit();
		FamilyChiefOrderActivity clean = form(FamilyChiefOrderActivity.class, "1050", "专项清洁", "");
		View items = dialog(clean, "dialog2");
		ListView list = items.findViewById(R.id.inside_item_list_view);
		// Two items are checked one after the other, and the field joins them with "-".
		list.performItemClick(null, 0, 0);
		list.performItemClick(null, 1, 1);
		items.findViewById(R.id.item_selected_confirm_btn).performClick();
		assertEquals("油烟机清洗-玻璃清洗", city(clean));
		((EditText) view(clean, R.id.detailAddressEdit)).setText("天府花园2栋");
		touch(view(clean, R.id.serviceTimeEdit));
		pickTimeInPopup();
		// The count before submitting lets the test find the new orders whatever earlier tests
		// left.
		int before = backend.list("core", "orders").size();
		view(clean, R.id.submitButton).performClick();
		waitUntil("orders placed", clean::isFinishing);
		JsonArray all = backend.list("core", "orders");
		// One order per checked item: the first has service type "10501", and the second's
		// description names its own item.
		assertEquals(before + 2, all.size());
		assertEquals("10501", Backend.str(all.get(before).getAsJsonObject(), "servicetypeid"));
		assertEquals("清洁内容：玻璃清洗", Backend.str(all.get(before + 1).getAsJsonObject(), "orderdec"));
	}

	/** The errand form filled top to bottom: the destination, filled last, opens 立即下单. */
	@Test
	public void errandFormSubmitsWhenTheDestinationIsFilledLast() {
		// A current user is needed before the form is built.
		PreferencesHelper.getVarsPrefs().edit().putString("correntUserTel", "13800000002").commit();
		ExpressDeliveryActivity errand = form(ExpressDeliveryActivity.class, "80", "跑腿快递", "");
		((EditText) view(errand, R.id.detailAddressEdit)).setText("天府花园2栋");
		touch(view(errand, R.id.serviceTimeEdit));
		pickTimeInPopup();
		assertFalse(view(errand, R.id.submitButton).isEnabled());
		((EditText) view(errand, R.id.shared_orderactivity2_order_input_tel)).setText("锦城小区2栋");
		assertTrue(view(errand, R.id.submitButton).isEnabled());
	}

	@Test
	public void repairFormTakesTheBrandFromItsPicker() {
		// The menu item's description pre-fills the service field, with no picker involved.
		HomeApplianceRepairOrderActivity repair = form(HomeApplianceRepairOrderActivity.class, "2020", "空调维修", "空调维修、加氟");
		assertEquals("空调维修、加氟", city(repair));
		touch(view(repair, R.id.order_input_device));
		ApplianceTypeActivity brands = next(repair, ApplianceTypeActivity.class);
		ListView list = view(brands, R.id.appliance_type_listview);
		assertTrue(list.getAdapter().getCount() > 1);
		// The brand is read from the adapter before clicking, so the assertion does not depend on
		// the list's contents.
		String brand = (String) list.getAdapter().getItem(1);
		list.performItemClick(null, 1, 1);
		// The right-hand title button confirms the selected brand and finishes the picker.
		view(brands, R.id.right_text_Button).performClick();
		returnTo(repair, brands);
		assertEquals(brand, ((TextView) view(repair, R.id.order_input_device)).getText().toString());
	}
}
