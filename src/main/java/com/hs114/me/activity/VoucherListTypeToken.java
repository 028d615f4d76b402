/*
 * Subclass of Gson's TypeToken that captures List<VoucherModel>, so VoucherListCallback can turn a
 * JSON array into that list type.
 */
package com.hs114.me.activity;

import com.google.gson.reflect.TypeToken;
import com.lannevio.hs114_p.model.VoucherModel;

import java.util.List;

class VoucherListTypeToken extends TypeToken<List<VoucherModel>> {

    final VoucherListCallback callback;

    VoucherListTypeToken(VoucherListCallback voucherListCallback) {
        callback = voucherListCallback;
    }
}
