/*
 * Gson type token for a LinkedList of ServiceModel. The subclass captures the generic type so that
 * Gson builds the right list.
 */
package com.hs114.order.activity;

import com.google.gson.reflect.TypeToken;
import com.lannevio.hs114_p.model.ServiceModel;

import java.util.LinkedList;

class ServicePeopleListTypeToken  extends TypeToken<LinkedList<ServiceModel>> {
	
	final ServicePeopleListCallback listCallback;

	ServicePeopleListTypeToken(ServicePeopleListCallback listCallback) {
		this.listCallback = listCallback;
	}
}
