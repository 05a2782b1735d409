/*
 * One test checks the member handed to the report list. The list's launching intent carries the
 * member as the "bean" extra, and that member must hold a non-empty token, the authorised phone
 * and the expected name.
 */
package com.tordania.activity.home.health;

import com.tordania.bean.family.FamilyListBean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.tordania.OldHomeSupport.closeOld;
import static com.tordania.OldHomeSupport.authorisedReports;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** A member's exam reports fetched by name, phone and SMS code: the member carries the authorisation to the list. */
@RunWith(RobolectricTestRunner.class)
public class ReportActivityTest {

    @After
    public void tearDown() throws Exception {
        closeOld();
    }

    @Test
    public void smsCodeAuthorisesAndListsTheReports() throws Exception {
        ReportListActivity reports = authorisedReports();
        // The cast needs the extra to be a FamiliesBean. A missing extra would fail later, at
        // getToken.
        FamilyListBean.FamiliesBean member = (FamilyListBean.FamiliesBean) reports.getIntent().getSerializableExtra("bean");
        assertFalse(member.getToken().isEmpty());
        assertEquals("13700137000", member.getAuthPhone());
        assertEquals("王芳", member.getName());
    }
}
