/*
 * Describes one record as Gson reads it from JSON, with the same text fields as HotEntity plus
 * three more text values, a collect flag and a list of ProcessEntity items under "process".
 * SerializedName maps each snake_case key to its camelCase field, and the values are kept as sent,
 * with no checks. It implements Serializable with a fixed serialVersionUID, so instances can be
 * passed through Java serialization, provided the process list and its items can be serialized as
 * well.
 */
package com.torvelix.droid.model.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization writes every non-static, non-transient field below, including the process
 * list.
 */
public class MarkEntity implements Serializable {

    /**
     * Fixed at 1, so serialized forms count as compatible across class changes; removing or
     * retyping a field can still make older data fail to read or lose values.
     */
    private static final long serialVersionUID = 1L;
    /**
     * No annotation, so Gson uses the key "id"; a missing key leaves it at 0.
     */
    private int id;
    /**
     * Each annotation names the JSON key for the field under it; changing the string breaks
     * parsing of that value.
     */
    @SerializedName("logo_src")
    private String logoSrc;
    private String name;
    @SerializedName("service_list")
    private String serviceList;
    @SerializedName("alike_group")
    private String alikeGroup;
    @SerializedName("apply_no")
    private String applyNo;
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
    @SerializedName("is_common")
    private String isCommon;
    /**
     * Dates stay plain strings, so no format is checked and an empty value passes through
     * unchanged.
     */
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
     * The field keeps the JSON key's spelling after its first letter, so the bean accessors are
     * getdName and setdName.
     */
    @SerializedName("d_name")
    private String dName;
    @SerializedName("new_time")
    private String newTime;
    @SerializedName("new_link_name")
    private String newLinkName;

    /**
     * Read from "is_collect" as a JSON boolean; a missing key leaves it false.
     */
    @SerializedName("is_collect")
    private boolean isCollect;

    /**
     * Has no annotation, so it is read from the key "process" as a JSON array; a missing key
     * leaves it null, not empty.
     */
    private List<ProcessEntity> process;

    /**
     * The accessors below read and write fields directly, with no checks or copying.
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

    /**
     * Keeps the lower-case d of the field name, so bean-style tools that expect getDName will not
     * find it.
     */
    public String getdName() {
        return dName;
    }

    public void setdName(String dName) {
        this.dName = dName;
    }

    public String getNewTime() {
        return newTime;
    }

    public void setNewTime(String newTime) {
        this.newTime = newTime;
    }

    public String getNewLinkName() {
        return newLinkName;
    }

    public void setNewLinkName(String newLinkName) {
        this.newLinkName = newLinkName;
    }

    /**
     * The getter drops the field's "is" prefix, as the JavaBean rule for booleans does.
     */
    public boolean isCollect() {
        return isCollect;
    }

    public void setCollect(boolean collect) {
        isCollect = collect;
    }

    /**
     * May return null when the JSON had no "process" key, so callers must check before iterating.
     */
    public List<ProcessEntity> getProcess() {
        return process;
    }

    /**
     * Stores the given list itself; later changes to that list show through this object.
     */
    public void setProcess(List<ProcessEntity> process) {
        this.process = process;
    }
}
