/*
 * Records one progress entry for an order: id, orderid, an int type, an add time string and a day
 * count. It can be written through Java serialization.
 */
package com.lannevio.hs114_p.model;

import java.io.Serializable;

public class ProgressModel implements Serializable {
			public int getDay() {
				return day;
			}
			public void setDay(int day) {
				this.day = day;
			}
			/**
			 * The fields are public, so code can bypass the setters; the accessors above use day
			 * even though it is declared later, which Java allows.
			 */
			public int id;
			public int orderid;
			public int type;
			public String addtime;
			public int day;
			public int getId() {
				return id;
			}
			public void setId(int id) {
				this.id = id;
			}
			public int getOrderid() {
				return orderid;
			}
			public void setOrderid(int orderid) {
				this.orderid = orderid;
			}
			public int getType() {
				return type;
			}
			public void setType(int type) {
				this.type = type;
			}
			public String getAddtime() {
				return addtime;
			}
			public void setAddtime(String addtime) {
				this.addtime = addtime;
			}
			
			
	
}
