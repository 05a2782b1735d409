/*
 * Carries password-change fields: mobile, old and new password, a separate pwd, and a verification
 * code. No accessor links them: setting newPassword does not fill pwd, or the reverse. Nothing
 * checks that old and new differ, and any field a caller leaves unset stays null.
 */
package com.tordania.bean.my;

import java.io.Serializable;

/**
 * 修改密码请求
 */
public class ChangePwdBean implements Serializable {
    private String mobile;
    private String oldPassword;
    private String newPassword;
    private String pwd;
    private String verifyCode;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getOldPassword() {
        return oldPassword;
    }

    public void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
    }

    public String getNewPassword() {
        return newPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public String getVerifyCode() {
        return verifyCode;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }
}
