/*
 * Stores one entry's name, image path, consumes text, three prices, a count, an id and a selection
 * flag, each kept as given by its getter and setter.
 */
package com.lannevio.hs114_p.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape; adding a field or
 * method changes it and makes copies serialized earlier fail with InvalidClassException.
 */
public class ShopCarModel implements Serializable {
    private String mConsumes;
    private String mImagePath;
    private String mShopName;
    /**
     * The three prices are doubles that start at 0.0, and sums of them can show binary rounding:
     * 0.1 + 0.2 yields 0.30000000000000004.
     */
    private double mPrice;
    private double yPrice;
    private double iPrice;
    private int mShops;
    private int id;
    /**
     * isSelect is an int, not a boolean, so any value is accepted; it starts at 0.
     */
    private int isSelect;

    public int getId() {
        return id;
    }

    public int getIsSelect() {
        return isSelect;
    }

    public double getiPrice() {
        return iPrice;
    }

    public String getmConsumes() {
        return mConsumes;
    }

    public String getmImagePath() {
        return mImagePath;
    }

    public double getmPrice() {
        return mPrice;
    }

    public String getmShopName() {
        return mShopName;
    }

    public int getmShops() {
        return mShops;
    }

    public double getyPrice() {
        return yPrice;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsSelect(int isSelect) {
        this.isSelect = isSelect;
    }

    public void setiPrice(double iPrice) {
        this.iPrice = iPrice;
    }

    public void setmConsumes(String mConsumes) {
        this.mConsumes = mConsumes;
    }

    public void setmImagePath(String mImagePath) {
        this.mImagePath = mImagePath;
    }

    public void setmPrice(double mPrice) {
        this.mPrice = mPrice;
    }

    public void setmShopName(String mShopName) {
        this.mShopName = mShopName;
    }

    public void setmShops(int mShops) {
        this.mShops = mShops;
    }

    public void setyPrice(double yPrice) {
        this.yPrice = yPrice;
    }
}
