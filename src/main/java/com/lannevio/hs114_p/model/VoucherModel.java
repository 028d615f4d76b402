/*
 * Keeps one voucher's values in a mutable Serializable bean whose accessors store and return
 * fields unchanged. Its toString yields only the face value, so anything rendered through toString
 * shows the price and nothing else.
 */
package com.lannevio.hs114_p.model;

import java.io.Serializable;

//实体类 优惠券
public class VoucherModel implements Serializable {
    /**
     * The fixed ID keeps earlier serialized copies loadable after fields are added or removed.
     */
    private static final long serialVersionUID = 1L;
    private String addtime;
    /**
     * codetype accepts any int, and it starts at 0.
     */
    private int codetype;
    private String expansion1;
    private String expansion2;
    private String expansion3;
    /**
     * Times are kept as strings, and nothing here parses expiretime or compares it with the
     * current time, so expiry checks belong to callers.
     */
    private String expiretime;
    private int id;
    //图像id
    private int imgid;
    //是否为新优惠券
    private int isnew;
    //是否已使用
    private int isuse;
    /**
     * lowpice is a String while price is a double, so comparing the two needs parsing first.
     */
    private String lowpice;
    //卡券面额
    private double price;
    //所属用户
    private int userid;

    public String getAddtime() {
        return addtime;
    }

    public int getCodetype() {
        return codetype;
    }

    public String getExpansion1() {
        return expansion1;
    }

    public String getExpansion2() {
        return expansion2;
    }

    public String getExpansion3() {
        return expansion3;
    }

    public String getExpiretime() {
        return expiretime;
    }

    public int getId() {
        return id;
    }

    public int getImgid() {
        return imgid;
    }

    public int getIsnew() {
        return isnew;
    }

    public int getIsuse() {
        return isuse;
    }

    public String getLowpice() {
        return lowpice;
    }

    public double getPrice() {
        return price;
    }

    public int getUserid() {
        return userid;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public void setCodetype(int codetype) {
        this.codetype = codetype;
    }

    public void setExpansion1(String expansion1) {
        this.expansion1 = expansion1;
    }

    public void setExpansion2(String expansion2) {
        this.expansion2 = expansion2;
    }

    public void setExpansion3(String expansion3) {
        this.expansion3 = expansion3;
    }

    public void setExpiretime(String expiretime) {
        this.expiretime = expiretime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImgid(int imgid) {
        this.imgid = imgid;
    }

    public void setIsnew(int isnew) {
        this.isnew = isnew;
    }

    public void setIsuse(int isuse) {
        this.isuse = isuse;
    }

    public void setLowpice(String lowpice) {
        this.lowpice = lowpice;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

    /**
     * String.valueOf(double) gives "20.0" for a price of 20 and "5.5" for 5.5, so two vouchers
     * with equal prices print identically.
     */
    @Override
    public String toString() {
        return String.valueOf(price);
    }
}
