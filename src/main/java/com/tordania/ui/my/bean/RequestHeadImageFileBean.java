/*
 * Names the owner of an uploaded head image through three final strings. The constructor assigns
 * them from literals and the class has only getters, so an instance never changes after creation
 * and every instance holds equal values.
 */
package com.tordania.ui.my.bean;

/**
 * 上传文件时说明文件属于谁（文件服务的 serviceName、modelName、key）
 */
public class RequestHeadImageFileBean {
    private final String serviceName;
    private final String modelName;
    private final String key;

    /**
     * @param type 0 用户头像
     */
    public RequestHeadImageFileBean(int type) {
        serviceName = "userapi";
        modelName = "com.ddyk.platform.user.model.UserFamilyMember";
        key = "avatar";
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getModelName() {
        return modelName;
    }

    public String getKey() {
        return key;
    }
}
