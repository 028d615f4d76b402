/*
 * Holds one commission entry's times, order data, amount and ids. Unlike a plain bean, the getters
 * for etime, stime and paytime reshape their text when read and write the result back into the
 * field. As a result, the first get changes what later gets and serialization see.
 */
package com.lannevio.hs114_p.model;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;

//实体类 佣金
public class YongjinModel implements Serializable {
    private String etime;
    private String ordernum;
    private String paytime;
    private String stime;
    private double price;
    //佣金类型码
    private int codetype;
    private int companyid;
    private int id;
    private int ordertype;
    private int paytype;
    private int userid;

    public int getCodetype() {
        return codetype;
    }

    public int getCompanyid() {
        return companyid;
    }

    /**
     * Parses with yyyy/MM/dd and formats the result back, so a single-digit month or day gains a
     * leading zero and any text after the date is dropped. Text in another form throws
     * ParseException; its stack trace is printed and the stored value is returned unchanged.
     */
    public String getEtime() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd");
        try {
            // "".endsWith(etime) is true only for an empty etime, so this check skips null and
            // empty values.
            if (etime != null && !"".endsWith(etime)) {
                etime = format.format(format.parse(etime));
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return etime;
    }

    public int getId() {
        return id;
    }


    public String getOrdernum() {
        return ordernum;
    }

    public int getOrdertype() {
        return ordertype;
    }

    public String getPaytime() {
        // Keeps the first eight characters and stores them back; a non-empty value shorter than
        // eight characters throws StringIndexOutOfBoundsException.
        if (paytime != null && !"".endsWith(paytime)) {
            paytime = paytime.substring(0, 8);
        }
        return paytime;
    }

    public int getPaytype() {
        return paytype;
    }

    public double getPrice() {
        return price;
    }

    /**
     * Applies the same parse-and-format round trip as getEtime, this time to stime.
     */
    public String getStime() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd");
        try {
            if (stime != null && !"".endsWith(stime)) {
                stime = format.format(format.parse(stime));
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return stime;
    }

    public int getUserid() {
        return userid;
    }

    public void setCodetype(int codetype) {
        this.codetype = codetype;
    }

    public void setCompanyid(int companyid) {
        this.companyid = companyid;
    }

    public void setEtime(String etime) {
        this.etime = etime;
    }

    public void setId(int id) {
        this.id = id;
    }


    public void setOrdernum(String ordernum) {
        this.ordernum = ordernum;
    }

    public void setOrdertype(int ordertype) {
        this.ordertype = ordertype;
    }

    public void setPaytime(String paytime) {
        this.paytime = paytime;
    }

    public void setPaytype(int paytype) {
        this.paytype = paytype;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setStime(String stime) {
        this.stime = stime;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }
}
