/*
 * Holds one item's name, description, image references, three prices and int counters in a mutable
 * Serializable bean whose accessors only store and return values.
 */
package com.lannevio.hs114_p.model;

import java.io.Serializable;
import java.util.List;

/**
 * Without a declared serialVersionUID, the JVM computes one from the class shape, so any field
 * change breaks reading copies serialized earlier.
 */
public class SmallSSFragmentPriceModel implements Serializable {
    private String dec;
    private String imgurl;
    private String name;
    /**
     * The setter keeps the caller's list and the getter hands out that same list, so edits through
     * either reference change this object; it is null until set. Writing the object fails with
     * NotSerializableException if the list implementation is not serializable.
     */
    private List<String> listimg;
    private double iprice;
    private double mprice;
    private double yprice;
    private int id;
    /**
     * num, sold and stock are independent, so setting sold does not lower stock.
     */
    private int num;
    private int sold;
    private int stock;
    private int type;
    /**
     * addtime is a long that starts at 0 and is stored as given.
     */
    private long addtime;

    public long getAddtime() {
        return addtime;
    }

    public String getDec() {
        return dec;
    }

    public int getId() {
        return id;
    }

    public String getImgurl() {
        return imgurl;
    }

    public double getIprice() {
        return iprice;
    }

    public List<String> getListimg() {
        return listimg;
    }

    public double getMprice() {
        return mprice;
    }

    public String getName() {
        return name;
    }

    public int getNum() {
        return num;
    }

    public int getSold() {
        return sold;
    }

    public int getStock() {
        return stock;
    }

    public int getType() {
        return type;
    }

    public double getYprice() {
        return yprice;
    }

    public void setAddtime(long addtime) {
        this.addtime = addtime;
    }

    public void setDec(String dec) {
        this.dec = dec;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public void setIprice(double iprice) {
        this.iprice = iprice;
    }

    public void setListimg(List<String> listimg) {
        this.listimg = listimg;
    }

    public void setMprice(double mprice) {
        this.mprice = mprice;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setSold(int sold) {
        this.sold = sold;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setYprice(double yprice) {
        this.yprice = yprice;
    }
}
