package com.torvelix.droid.model.entity;


/**
 * 配置信息: agreement page path, customer-service address and share data
 */
public class InitEntity {

    private String agreement;
    private String service;
    private ShareEntity share;

    public ShareEntity getShare() {
        return share;
    }

    public String getAgreement() {
        return agreement;
    }

    public String getService() {
        return service;
    }
}
