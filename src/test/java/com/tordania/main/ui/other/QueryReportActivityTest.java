package com.tordania.main.ui.other;

import android.view.View;
import android.widget.TextView;

import com.tordania.main.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** The report query page (from its manifest entry) shows name, phone and SMS code; the code binds no action to it. */
@RunWith(RobolectricTestRunner.class)
public class QueryReportActivityTest {

    @Test
    public void showsTheQueryForm() {
        QueryReportActivity query = Robolectric.buildActivity(QueryReportActivity.class).setup().get();
        assertEquals(View.VISIBLE, query.findViewById(R.id.et_name).getVisibility());
        assertEquals(View.VISIBLE, query.findViewById(R.id.et_phone).getVisibility());
        assertEquals(View.VISIBLE, query.findViewById(R.id.et_sms_code).getVisibility());
        assertEquals("查询报告", ((TextView) query.findViewById(R.id.btn_query)).getText().toString());
    }
}
