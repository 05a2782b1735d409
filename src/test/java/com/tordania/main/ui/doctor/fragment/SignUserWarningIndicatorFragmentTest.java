/*
 * Opens the first signed user's archives and reaches the heart-rate page as page 0 inside the
 * archive's page 2. It sets the upper level-two value, its message and the watch push target, then
 * saves. The archives are rebuilt from the same intent, and the new page must show all three
 * values.
 */
package com.tordania.main.ui.doctor.fragment;

import android.widget.CheckBox;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.tordania.G3DoctorSupport;
import com.tordania.main.R;
import com.tordania.main.ui.doctor.activity.SignUserArchivesActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.tordania.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * A signed user's warning thresholds, opened by the row's archives button on the doctor's
 * signed users; heart-rate thresholds are saved and read back with their push targets.
 */
@RunWith(RobolectricTestRunner.class)
public class SignUserWarningIndicatorFragmentTest {

    @Test
    public void saveHeartRateThresholds() throws Exception {
        SignUserArchivesActivity archives = G3DoctorSupport.openArchives(0);
        Fragment heartRate = heartRatePage(archives);
        ((EditText) heartRate.requireView().findViewById(R.id.et_value_high_two)).setText("120");
        ((EditText) heartRate.requireView().findViewById(R.id.et_content_high_two)).setText("心率过快，请休息后复测");
        ((CheckBox) heartRate.requireView().findViewById(R.id.cb_watch)).setChecked(true);
        heartRate.requireView().findViewById(R.id.btn_ok).performClick();
        // The rebuild below comes only after the success toast, so it reads what the save stored.
        waitUntil("saved", () -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));

        // A new activity from the old intent brings new fragments, so the values below come from a
        // fresh load and not from the edited views.
        Fragment again = heartRatePage(Robolectric.buildActivity(SignUserArchivesActivity.class, archives.getIntent()).setup().get());
        EditText high = again.requireView().findViewById(R.id.et_value_high_two);
        waitUntil("read back", () -> "120".equals(high.getText().toString()));
        assertEquals("心率过快，请休息后复测",
                ((EditText) again.requireView().findViewById(R.id.et_content_high_two)).getText().toString());
        assertTrue(((CheckBox) again.requireView().findViewById(R.id.cb_watch)).isChecked());
    }

    private static Fragment heartRatePage(SignUserArchivesActivity archives) throws Exception {
        // Page 2 of the archives holds the indicator pages, and their page 0 is heart rate, found
        // through the child fragment manager.
        Fragment indicators = G3DoctorSupport.page(archives.getWindow().getDecorView(), archives.getSupportFragmentManager(), 2);
        return G3DoctorSupport.page(indicators.requireView(), indicators.getChildFragmentManager(), 0);
    }
}
