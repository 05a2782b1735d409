/*
 * Wraps a list of companies, each a Serializable CompanysBean holding a companyId and a name as
 * plain strings. The list and its entries are set from outside; nothing here builds, sorts or
 * filters them, and an unset list stays null.
 */
package com.tordania.bean.home.survey;

import java.io.Serializable;
import java.util.List;

/**
 * 体检中心
 */
public class HealthCenterBean implements Serializable {
    private List<CompanysBean> companys;

    public List<CompanysBean> getCompanys() {
        return companys;
    }

    public void setCompanys(List<CompanysBean> companys) {
        this.companys = companys;
    }

    public static class CompanysBean implements Serializable {
        private String companyId;
        private String name;

        public String getCompanyId() {
            return companyId;
        }

        public void setCompanyId(String companyId) {
            this.companyId = companyId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
