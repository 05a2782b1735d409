package com.tordania.main.ui.doctor.fragment;

import android.widget.CheckBox;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.squareup.moshi.Moshi;
import com.tordania.G3DoctorSupport;
import com.tordania.common.bean.MemberBean;
import com.tordania.common.bean.MemberBeanJsonAdapter;
import com.tordania.main.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.tordania.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * K75: a signed user's warning thresholds (no screen of the program hosts the page: shown in a Hilt
 * screen); heart-rate thresholds are saved and read back with their push targets.
 */
@RunWith(RobolectricTestRunner.class)
public class SignUserWarningIndicatorFragmentTest {

    @Test
    public void saveHeartRateThresholds() throws Exception {
        G3DoctorSupport.logInDoctor();
        Fragment heartRate = heartRatePage();
        ((EditText) heartRate.requireView().findViewById(R.id.et_value_high_two)).setText("120");
        ((EditText) heartRate.requireView().findViewById(R.id.et_content_high_two)).setText("心率过快，请休息后复测");
        ((CheckBox) heartRate.requireView().findViewById(R.id.cb_watch)).setChecked(true);
        heartRate.requireView().findViewById(R.id.btn_ok).performClick();
        waitUntil("saved", () -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));

        Fragment again = heartRatePage();
        EditText high = again.requireView().findViewById(R.id.et_value_high_two);
        waitUntil("read back", () -> "120".equals(high.getText().toString()));
        assertEquals("心率过快，请休息后复测",
                ((EditText) again.requireView().findViewById(R.id.et_content_high_two)).getText().toString());
        assertTrue(((CheckBox) again.requireView().findViewById(R.id.cb_watch)).isChecked());
    }

    private static Fragment heartRatePage() throws Exception {
        MemberBean member = new MemberBeanJsonAdapter(new Moshi.Builder().build())
                .fromJson("{\"memberId\":\"30001\",\"memberArchivesId\":\"40001\",\"username\":\"张明\"}");
        SignUserWarningIndicatorFragment indicators = G3DoctorSupport.host(SignUserWarningIndicatorFragment.Companion.newInstance(member));
        waitUntil("the heart-rate page", () -> {
            Fragment page = indicators.getChildFragmentManager().findFragmentByTag("f0");
            return page != null && page.getView() != null;
        });
        return indicators.getChildFragmentManager().findFragmentByTag("f0");
    }
}
