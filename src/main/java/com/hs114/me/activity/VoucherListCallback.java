/*
 * Turns the voucher-list reply into VoucherCouponsView widgets added to the activity's
 * placeholderView. When the screen was opened from an order (fromOrder), only vouchers whose
 * minimum spend is at most the order price are kept, and each view is made selectable through
 * VoucherSelectListener. Parsing and filtering happen in the try block, while the views are built
 * in finally. If filtering throws, the full parsed list is therefore still shown.
 */
package com.hs114.me.activity;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.lannevio.hs114_p.model.VoucherModel;
import com.lannevio.hs114_p.common.RequestTask;
import com.lannevio.hs114_p.util.DateUtil;
import com.lannevio.hs114_p.util.DisplayUtils;
import com.lannevio.hs114_p.util.ResourceStringResolver;
import com.lannevio.hs114_p.util.StringUtils;
import com.lannevio.hs114_p.widget.VoucherCouponsView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class VoucherListCallback extends RequestTask {
    final VoucherCouponsActivity activity;

    public VoucherListCallback(VoucherCouponsActivity activity, Bundle bundle, String url) {
        super(bundle, url);
        this.activity = activity;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onResult(String rawResult) {
        // Starts null, so a parse failure reaches finally with nothing to show and no toast.
        List<VoucherModel> vouchers = null;
        try {
            vouchers = (List<VoucherModel>) new Gson().fromJson(rawResult,
                    new VoucherListTypeToken(this).getType());
            if (activity.fromOrder) {
                List<VoucherModel> vs = new ArrayList<VoucherModel>();
                for (int i = 0; i < vouchers.size(); i++) {
                    // Compared as doubles: a minimum of 50 with an order price of 49.9 is dropped,
                    // while 50 with 50 is kept.
                    if (Double.valueOf(vouchers.get(i).getLowpice()) <= Double.valueOf(activity.price)) {
                        vs.add(vouchers.get(i));
                    }
                }
                vouchers = vs;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (vouchers != null) {
                if (vouchers.size() > 0) {
                    for (int i = 0; i < vouchers.size(); i++) {
                        VoucherModel voucherModel = vouchers.get(i);
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        // Margins are in pixels, 10 on every side.
                        layoutParams.setMargins(10, 10, 10, 10);
                        // Each voucher gets a new view, given expansion3 as its first value, the
                        // price with a ￥ suffix, and the expiry date built from getExpiretime and
                        // formatted as year, month and day.
                        VoucherCouponsView voucherView = new VoucherCouponsView(activity.getContext());
                        // 设置代金卷面值
                        voucherView.setVoucherInfo(voucherModel.getExpansion3(), voucherModel.getPrice() + "￥",
                                StringUtils.concatNonNull("有效期至",
                                        DateUtil.formatDate(new Date(voucherModel.getExpiretime()), "yyyy年MM月dd日")));
                        // 设置最低消费金额
                        voucherView.setLowPrice(voucherModel.getLowpice());
                        // 设置服务类别
                        String code = "code" + voucherModel.getCodetype();
                        // The service type comes from a string resource named "code" plus the code
                        // type, so codetype 3 looks up "code3"; codetype 0 skips the lookup and
                        // uses a fixed general label.
                        String type = "code0".equals(code.trim()) ? "通用" : ResourceStringResolver
                                .getStringResourceByName(code, activity.getResources());
                        voucherView.setDes(type + "代金券");
                        // Only vouchers shown for an order are selectable; otherwise the list is
                        // for viewing only.
                        if (activity.fromOrder) {
                            voucherView.setOnVoucherSelectListener(new VoucherSelectListener(this), voucherModel);
                            voucherView.enableSelection();
                        }
                        voucherView.setLayoutParams(layoutParams);
                        ((ViewGroup) activity.placeholderView).addView(voucherView);
                    }
                } else {
                    // An empty list after filtering also shows this toast, for example when every
                    // voucher needs a higher spend than the order price.
                    DisplayUtils.showToast("您没有代金卷");
                }
            }
        }
    }
}
