/*
 * Describes one record as Gson reads it from JSON. Most fields map a snake_case JSON key to a
 * camelCase Java field through SerializedName, and the rest use their own names as keys. Every
 * value except id is kept as text exactly as it arrives, with no parsing or checks, so formatting
 * and conversion are left to whoever reads the getters. The class does not implement Serializable,
 * so it cannot be written with Java serialization.
 */
package com.torvelix.droid.model.entity;

import com.google.gson.annotations.SerializedName;

public class HotEntity {

    /**
     * Has no SerializedName, so Gson reads it from the key "id"; as an int it stays 0 when the key
     * is missing.
     */
    private int id;
    /**
     * The annotation gives the JSON key; renaming the Java field is safe, but changing the string
     * breaks parsing of that value.
     */
    @SerializedName("logo_src")
    private String logoSrc;
    /**
     * Read from the key "name"; it stays null when that key is missing.
     */
    private String name;
    @SerializedName("service_list")
    private String serviceList;
    @SerializedName("alike_group")
    private String alikeGroup;
    @SerializedName("apply_no")
    private String applyNo;
    /**
     * Dates are held as strings, so no date format is checked here and an empty or malformed value
     * passes through unchanged.
     */
    @SerializedName("apply_date")
    private String applyDate;
    @SerializedName("inter_cat")
    private String interCat;
    @SerializedName("apply_name_cn")
    private String applyNameCn;
    @SerializedName("apply_name_en")
    private String applyNameEn;
    @SerializedName("apply_address_en")
    private String applyAddressEn;
    @SerializedName("apply_address_cn")
    private String applyAddressCn;
    @SerializedName("start_no")
    private String startNo;
    @SerializedName("reg_no")
    private String regNo;
    /**
     * A String, not a boolean, so callers must compare text; Gson turns a JSON number or
     * true/false under this key into its text form.
     */
    @SerializedName("is_common")
    private String isCommon;
    @SerializedName("start_date")
    private String startDate;
    @SerializedName("reg_date")
    private String regDate;
    @SerializedName("brand_type")
    private String brandType;
    @SerializedName("special_date")
    private String specialDate;
    @SerializedName("brand_form")
    private String brandForm;
    @SerializedName("inter_reg_date")
    private String interRegDate;
    @SerializedName("last_date")
    private String lastDate;
    @SerializedName("first_date")
    private String firstDate;
    @SerializedName("manage_org")
    private String manageOrg;
    @SerializedName("brand_status")
    private String brandStatus;
    /**
     * Has no annotation, so its key is "process"; as a plain String it cannot receive a JSON array
     * or object, unlike the list field of the same name in MarkEntity.
     */
    private String process;


    /**
     * The accessors below read and write fields directly, with no checks or copying, so null
     * values stay null.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getLogoSrc() {
        return logoSrc;
    }

    public void setLogoSrc(String logoSrc) {
        this.logoSrc = logoSrc;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getServiceList() {
        return serviceList;
    }

    public void setServiceList(String serviceList) {
        this.serviceList = serviceList;
    }

    public String getAlikeGroup() {
        return alikeGroup;
    }

    public void setAlikeGroup(String alikeGroup) {
        this.alikeGroup = alikeGroup;
    }

    public String getApplyNo() {
        return applyNo;
    }

    public void setApplyNo(String applyNo) {
        this.applyNo = applyNo;
    }

    public String getApplyDate() {
        return applyDate;
    }

    public void setApplyDate(String applyDate) {
        this.applyDate = applyDate;
    }

    public String getInterCat() {
        return interCat;
    }

    public void setInterCat(String interCat) {
        this.interCat = interCat;
    }

    public String getApplyNameCn() {
        return applyNameCn;
    }

    public void setApplyNameCn(String applyNameCn) {
        this.applyNameCn = applyNameCn;
    }

    public String getApplyNameEn() {
        return applyNameEn;
    }

    public void setApplyNameEn(String applyNameEn) {
        this.applyNameEn = applyNameEn;
    }

    public String getApplyAddressEn() {
        return applyAddressEn;
    }

    public void setApplyAddressEn(String applyAddressEn) {
        this.applyAddressEn = applyAddressEn;
    }

    public String getApplyAddressCn() {
        return applyAddressCn;
    }

    public void setApplyAddressCn(String applyAddressCn) {
        this.applyAddressCn = applyAddressCn;
    }

    public String getStartNo() {
        return startNo;
    }

    public void setStartNo(String startNo) {
        this.startNo = startNo;
    }

    public String getRegNo() {
        return regNo;
    }

    public void setRegNo(String regNo) {
        this.regNo = regNo;
    }

    public String getIsCommon() {
        return isCommon;
    }

    public void setIsCommon(String isCommon) {
        this.isCommon = isCommon;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getRegDate() {
        return regDate;
    }

    public void setRegDate(String regDate) {
        this.regDate = regDate;
    }

    public String getBrandType() {
        return brandType;
    }

    public void setBrandType(String brandType) {
        this.brandType = brandType;
    }

    public String getSpecialDate() {
        return specialDate;
    }

    public void setSpecialDate(String specialDate) {
        this.specialDate = specialDate;
    }

    public String getBrandForm() {
        return brandForm;
    }

    public void setBrandForm(String brandForm) {
        this.brandForm = brandForm;
    }

    public String getInterRegDate() {
        return interRegDate;
    }

    public void setInterRegDate(String interRegDate) {
        this.interRegDate = interRegDate;
    }

    public String getLastDate() {
        return lastDate;
    }

    public void setLastDate(String lastDate) {
        this.lastDate = lastDate;
    }

    public String getFirstDate() {
        return firstDate;
    }

    public void setFirstDate(String firstDate) {
        this.firstDate = firstDate;
    }

    public String getManageOrg() {
        return manageOrg;
    }

    public void setManageOrg(String manageOrg) {
        this.manageOrg = manageOrg;
    }

    public String getBrandStatus() {
        return brandStatus;
    }

    public void setBrandStatus(String brandStatus) {
        this.brandStatus = brandStatus;
    }

    public String getProcess() {
        return process;
    }

    /**
     * Replaces the raw process text only; nothing here parses or checks its content.
     */
    public void setProcess(String process) {
        this.process = process;
    }
}
