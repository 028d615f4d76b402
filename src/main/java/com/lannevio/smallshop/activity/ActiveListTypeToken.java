/*
 * Supplies Gson with the generic List of ActiveModel type for parsing banner lists.
 */
package com.lannevio.smallshop.activity;

import com.google.gson.reflect.TypeToken;
import com.lannevio.hs114_p.model.ActiveModel;

import java.util.List;

class ActiveListTypeToken extends TypeToken<List<ActiveModel>>{ }
