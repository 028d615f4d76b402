/*
 * Holds one record's profile values as a mutable bean: each private field has a getter that
 * returns it and a setter that overwrites it, with no validation and no link between fields.
 * Height, weight, lat and lon are kept as text, so any parsing is left to readers, while ids,
 * counts and codes are ints. Instances can be written and read with Java serialization.
 */
package com.lannevio.hs114_p.model;

import java.io.Serializable;

public class ServiceModel implements Serializable {
    /**
     * The ID is fixed at 1, so adding or removing fields keeps earlier serialized copies readable:
     * fields absent from the stream come back as null or 0, and extra ones are skipped. Changing
     * the ID makes those copies fail to load.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Each String field starts as null and stays null until its setter runs, so readers must check
     * for null before calling string methods on a getter's result.
     */
    private String address;
    private String addtime;
    private String birthday;
    private String carnum;
    private String constellation;
    private String dialect;
    private String education;
    /**
     * The three expansion slots are untyped strings that nothing in this class reads or ties to
     * another field.
     */
    private String expansion1;
    private String expansion2;
    private String expansion3;
    private String experience;
    /**
     * height and weight are free text, so a value that is not a number is stored just the same.
     */
    private String height;
    private String idcode;
    private String introduction;
    /**
     * lat and lon are strings stored exactly as given, with no range or numeric check, so any
     * conversion to a coordinate, and handling its failure, belongs to the code that parses them.
     */
    private String lat;
    private String lon;
    private String name;
    private String nativeplace;
    private String starlevel;
    private String telephone;
    private String weight;
    private String zodiac;
    /**
     * Each int field starts at 0, so a 0 read back cannot be told apart from a value that was
     * never set.
     */
    private int id;
    private int companyid;
    private int dealnum;
    private int driverlicense;
    private int isexamine;
    private int pid;
    /**
     * sex, type and worktype keep any int, including negatives, because no range is enforced.
     */
    private int sex;
    private int type;
    private int worktype;

    public String getAddress() {
        return address;
    }

    public String getAddtime() {
        return addtime;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getCarnum() {
        return carnum;
    }

    public int getCompanyid() {
        return companyid;
    }

    public String getConstellation() {
        return constellation;
    }

    public int getDealnum() {
        return dealnum;
    }

    public String getDialect() {
        return dialect;
    }

    public int getDriverlicense() {
        return driverlicense;
    }

    public String getEducation() {
        return education;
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

    public String getExperience() {
        return experience;
    }

    public String getHeight() {
        return height;
    }

    public int getId() {
        return id;
    }

    public String getIdcode() {
        return idcode;
    }

    public String getIntroduction() {
        return introduction;
    }

    public int getIsexamine() {
        return isexamine;
    }

    public String getLat() {
        return lat;
    }

    public String getLon() {
        return lon;
    }

    public String getName() {
        return name;
    }

    public String getNativeplace() {
        return nativeplace;
    }

    public int getPid() {
        return pid;
    }

    public int getSex() {
        return sex;
    }

    public String getStarlevel() {
        return starlevel;
    }

    public String getTelephone() {
        return telephone;
    }

    public int getType() {
        return type;
    }

    public String getWeight() {
        return weight;
    }

    public int getWorktype() {
        return worktype;
    }

    public String getZodiac() {
        return zodiac;
    }

    /**
     * Setters assign without checks, and passing null to a String setter returns the field to its
     * initial state.
     */
    public void setAddress(String address) {
        this.address = address;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setCarnum(String carnum) {
        this.carnum = carnum;
    }

    public void setCompanyid(int companyid) {
        this.companyid = companyid;
    }

    public void setConstellation(String constellation) {
        this.constellation = constellation;
    }

    public void setDealnum(int dealnum) {
        this.dealnum = dealnum;
    }

    public void setDialect(String dialect) {
        this.dialect = dialect;
    }

    public void setDriverlicense(int driverlicense) {
        this.driverlicense = driverlicense;
    }

    public void setEducation(String education) {
        this.education = education;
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

    public void setExperience(String experience) {
        this.experience = experience;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIdcode(String idcode) {
        this.idcode = idcode;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public void setIsexamine(int isexamine) {
        this.isexamine = isexamine;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNativeplace(String nativeplace) {
        this.nativeplace = nativeplace;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setStarlevel(String starlevel) {
        this.starlevel = starlevel;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public void setWorktype(int worktype) {
        this.worktype = worktype;
    }

    public void setZodiac(String zodiac) {
        this.zodiac = zodiac;
    }
}
