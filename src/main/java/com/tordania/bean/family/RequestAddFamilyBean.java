/*
 * The three String fields for adding a family member: a nickname, a photo file id and a role id;
 * each is null until set.
 */
package com.tordania.bean.family;

public class RequestAddFamilyBean {

    private String nickname;
    private String photoFileId;
    private String roleId;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPhotoFileId() {
        return photoFileId;
    }

    public void setPhotoFileId(String photoFileId) {
        this.photoFileId = photoFileId;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }
}
