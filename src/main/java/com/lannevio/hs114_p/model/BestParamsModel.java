/*
 * Collects sixteen string parameters about a merchant, customer, product and order into one plain
 * holder with a getter and setter each. Every amount and time is kept as text, so no parsing,
 * rounding or format check happens here, and an unset field reads as null. It does not implement
 * Serializable.
 */
package com.lannevio.hs114_p.model;

public class BestParamsModel {

	/**
	 * Field names start with a capital letter and the accessors are named after them, so each
	 * setter's lowercase parameter differs from its field and can assign without this.
	 */
	private String MerchantPWD;
	private String MerchantID;
	private String CustomerID;
	private String SubMerchantID;
	private String ProductID;
	private String ProductDes;
	/**
	 * ProductAmount, AttachAmount and OrderAmount are separate strings; nothing here computes or
	 * checks one from the others.
	 */
	private String ProductAmount;
	private String OrderReqtrnSeq;
	private String OrderSeq;
	private String Attach;
	private String AttachAmount;
	private String OrderAmount;
	private String OrderTime;
	private String OrderValidityTime;
	private String BackMerchantUrl;
	private String Key;

	public String getAttach() {
		return Attach;
	}

	public String getAttachAmount() {
		return AttachAmount;
	}

	public String getBackMerchantUrl() {
		return BackMerchantUrl;
	}

	public String getCustomerID() {
		return CustomerID;
	}

	public String getKey() {
		return Key;
	}

	public String getMerchantID() {
		return MerchantID;
	}

	public String getMerchantPWD() {
		return MerchantPWD;
	}

	public String getOrderAmount() {
		return OrderAmount;
	}

	public String getOrderReqtrnSeq() {
		return OrderReqtrnSeq;
	}

	public String getOrderSeq() {
		return OrderSeq;
	}

	public String getOrderTime() {
		return OrderTime;
	}

	public String getOrderValidityTime() {
		return OrderValidityTime;
	}

	public String getProductAmount() {
		return ProductAmount;
	}

	public String getProductDes() {
		return ProductDes;
	}

	public String getProductID() {
		return ProductID;
	}

	public String getSubMerchantID() {
		return SubMerchantID;
	}

	public void setAttach(String attach) {
		Attach = attach;
	}

	public void setAttachAmount(String attachAmount) {
		AttachAmount = attachAmount;
	}

	public void setBackMerchantUrl(String backMerchantUrl) {
		BackMerchantUrl = backMerchantUrl;
	}

	public void setCustomerID(String customerID) {
		CustomerID = customerID;
	}

	public void setKey(String key) {
		Key = key;
	}

	public void setMerchantID(String merchantID) {
		MerchantID = merchantID;
	}

	public void setMerchantPWD(String merchantPWD) {
		MerchantPWD = merchantPWD;
	}

	public void setOrderAmount(String orderAmount) {
		OrderAmount = orderAmount;
	}

	public void setOrderReqtrnSeq(String orderReqtrnSeq) {
		OrderReqtrnSeq = orderReqtrnSeq;
	}

	public void setOrderSeq(String orderSeq) {
		OrderSeq = orderSeq;
	}

	public void setOrderTime(String orderTime) {
		OrderTime = orderTime;
	}

	public void setOrderValidityTime(String orderValidityTime) {
		OrderValidityTime = orderValidityTime;
	}

	public void setProductAmount(String productAmount) {
		ProductAmount = productAmount;
	}

	public void setProductDes(String productDes) {
		ProductDes = productDes;
	}

	public void setProductID(String productID) {
		ProductID = productID;
	}

	public void setSubMerchantID(String subMerchantID) {
		SubMerchantID = subMerchantID;
	}

}
