/*
 * Keeps one trade entry's order number, order type, time, amount and int type, and each accessor
 * stores or returns its value unchanged.
 */
package com.lannevio.hs114_p.model;

/**
 * 说明：交易记录 数据模型
 */

public class TradeModel {

    private String ordernum;
    /**
     * ordertype is a String here but an int in YongjinModel, so values from the two need
     * conversion before they can be compared.
     */
    private String ordertype;
    private String addtime;
    private double prie;
    private int type;

    public String getAddtime() {
        return addtime;
    }

    public String getOrdernum() {
        return ordernum;
    }

    public String getOrdertype() {
        return ordertype;
    }

    public double getPrie() {
        return prie;
    }

    public int getType() {
        return type;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public void setOrdernum(String ordernum) {
        this.ordernum = ordernum;
    }

    public void setOrdertype(String ordertype) {
        this.ordertype = ordertype;
    }

    public void setPrie(double prie) {
        this.prie = prie;
    }

    public void setType(int type) {
        this.type = type;
    }
}
