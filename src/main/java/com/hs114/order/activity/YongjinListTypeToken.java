/*
 * Gson type token that parses a JSON array into a List of YongjinModel.
 */
package com.hs114.order.activity;

import com.google.gson.reflect.TypeToken;
import com.lannevio.hs114_p.model.YongjinModel;

import java.util.List;

class YongjinListTypeToken extends TypeToken<List<YongjinModel>> {
}
