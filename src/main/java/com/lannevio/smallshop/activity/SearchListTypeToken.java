/*
 * Subclassing TypeToken keeps List<SmallShopSearchModel> visible at runtime, so Gson can
 * deserialize JSON arrays into it.
 */
package com.lannevio.smallshop.activity;

import com.google.gson.reflect.TypeToken;
import com.lannevio.hs114_p.model.SmallShopSearchModel;

import java.util.List;

class SearchListTypeToken extends TypeToken<List<SmallShopSearchModel>>{}
