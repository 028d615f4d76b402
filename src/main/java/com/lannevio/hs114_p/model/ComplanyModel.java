/*
 * Holds one company listing: name, phone, business time, image, coordinates, delivery range,
 * several double prices and fees, and a distance. It can be written through Java serialization.
 * All accessors return the stored value except getDistance, which scales it.
 */
package com.lannevio.hs114_p.model;

import java.io.Serializable;

public class ComplanyModel implements Serializable {
			private int id;
			private String companyname;
			private String telephone;
			private String businesstime;
			private String imgurl;
			/**
			 * Longitude and latitude are stored as strings, so any numeric use needs parsing by
			 * the caller, and a value that is not a number is accepted here.
			 */
			private String lon;
			private String lat;
			private String num;
			private String distributionrange;
			private double freight;
			private double feedfreight;
			private double price1;
			private double price2;
			/**
			 * Holds the raw value passed to setDistance; read it only through getDistance, which
			 * divides by 1000.
			 */
			private double distance;
			/**
			 * range is a separate string from distributionrange; no code here relates them.
			 */
			private String range;
			
			public String getRange() {
				return range;
			}

			public void setRange(String range) {
				this.range = range;
			}

			public String getBusinesstime() {
				return businesstime;
			}

			public String getCompanyname() {
				return companyname;
			}

			/**
			 * Returns the stored distance divided by 1000, so setDistance(2500) followed by
			 * getDistance() gives 2.5; passing that result back into setDistance would shrink it a
			 * further thousandfold.
			 */
			public double getDistance() {
				return distance/1000;
			}

			public String getDistributionrange() {
				return distributionrange;
			}

			public double getFeedfreight() {
				return feedfreight;
			}

			public double getFreight() {
				return freight;
			}

			public int getId() {
				return id;
			}

			public String getImgurl() {
				return imgurl;
			}

			public String getLat() {
				return lat;
			}

			public String getLon() {
				return lon;
			}

			public String getNum() {
				return num;
			}

			public double getPrice1() {
				return price1;
			}

			public double getPrice2() {
				return price2;
			}

			public String getTelephone() {
				return telephone;
			}

			public void setBusinesstime(String businesstime) {
				this.businesstime = businesstime;
			}

			public void setCompanyname(String companyname) {
				this.companyname = companyname;
			}

			public void setDistance(double distance) {
				this.distance = distance;
			}

			public void setDistributionrange(String distributionrange) {
				this.distributionrange = distributionrange;
			}

			public void setFeedfreight(double feedfreight) {
				this.feedfreight = feedfreight;
			}

			public void setFreight(double freight) {
				this.freight = freight;
			}

			public void setId(int id) {
				this.id = id;
			}

			public void setImgurl(String imgurl) {
				this.imgurl = imgurl;
			}

			public void setLat(String lat) {
				this.lat = lat;
			}

			public void setLon(String lon) {
				this.lon = lon;
			}

			public void setNum(String num) {
				this.num = num;
			}

			public void setPrice1(double price1) {
				this.price1 = price1;
			}

			public void setPrice2(double price2) {
				this.price2 = price2;
			}

			public void setTelephone(String telephone) {
				this.telephone = telephone;
			}
			
			
}
