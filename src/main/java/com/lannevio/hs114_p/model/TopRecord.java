/*
 * Holds one record's amount, time text, page name and int type behind plain accessors.
 */
package com.lannevio.hs114_p.model;

/**
 * It does not implement Serializable, so serializing any object graph that contains it fails with
 * NotSerializableException.
 */
public class TopRecord {
    private double prie;
    private String addtime;
    private String pagename;
    private int type;

    public String getAddtime() {
        return addtime;
    }

    public String getPagename() {
        return pagename;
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

    public void setPagename(String pagename) {
        this.pagename = pagename;
    }

    public void setPrie(double prie) {
        this.prie = prie;
    }

    public void setType(int type) {
        this.type = type;
    }
}
