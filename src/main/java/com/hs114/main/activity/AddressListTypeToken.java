/*
 * Gson type token for parsing a JSON array into a list of AdressModel. The owner field is only
 * stored.
 */
package com.hs114.main.activity;

import com.google.gson.reflect.TypeToken;
import com.lannevio.hs114_p.model.AdressModel;

import java.util.List;

class AddressListTypeToken extends TypeToken<List<AdressModel>> {
    final  LaundryAddressRequest owner;
    
    AddressListTypeToken(LaundryAddressRequest request) {
	owner = request;
    }

}
