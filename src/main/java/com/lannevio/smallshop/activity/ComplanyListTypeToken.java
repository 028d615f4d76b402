/*
 * Gson type token for List<ComplanyModel>, used to parse search results.
 */
package com.lannevio.smallshop.activity;

import com.google.gson.reflect.TypeToken;
import com.lannevio.hs114_p.model.ComplanyModel;

import java.util.List;

class ComplanyListTypeToken extends TypeToken<List<ComplanyModel>> {
}
