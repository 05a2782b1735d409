/*
 * Logs in a doctor, hosts the doctor's my fragment and taps the name to open the profile. Once the
 * profile has loaded, the brief introduction is edited through the input dialog. A second, fresh
 * profile screen must then show the saved text, proving it was stored and not only set on the
 * first screen's view.
 */
package com.tordania.main.ui.doctor.activity;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import com.tordania.G3DoctorSupport;
import com.tordania.main.R;
import com.tordania.main.ui.doctor.fragment.DoctorMyFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static com.tordania.AppTestSupport.nextStarted;
import static com.tordania.AppTestSupport.waitUntil;

/** The doctor's "my" page opens the profile; the brief introduction is edited and kept. */
@RunWith(RobolectricTestRunner.class)
public class DoctorProfileActivityTest {

    @Test
    public void editBriefIntroduction() throws Exception {
        G3DoctorSupport.logInDoctor();
        DoctorMyFragment my = G3DoctorSupport.host(new DoctorMyFragment());
        my.requireView().findViewById(R.id.tv_name).performClick();
        DoctorProfileActivity profile = Robolectric.buildActivity(DoctorProfileActivity.class,
                nextStarted(my.requireActivity())).setup().get();
        TextView desc = profile.findViewById(R.id.tv_doctor_desc_content);
        // The tv_doctor_excel_content text is awaited as the sign that the profile data has
        // arrived before editing starts.
        waitUntil("the profile", () -> "高血压、糖尿病的长期管理".equals(
                ((TextView) profile.findViewById(R.id.tv_doctor_excel_content)).getText().toString()));

        desc.performClick();
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.et_input)).setText("全科副主任医师");
        input.findViewById(R.id.btn_save).performClick();
        // The introduction view updates only after the save completes, so it is polled.
        waitUntil("saved", () -> "全科副主任医师".equals(desc.getText().toString()));

        // Built without the intent from the my page, this screen must load the profile itself, so
        // seeing the new text shows the edit was kept.
        DoctorProfileActivity again = Robolectric.buildActivity(DoctorProfileActivity.class).setup().get();
        waitUntil("kept", () -> "全科副主任医师".equals(
                ((TextView) again.findViewById(R.id.tv_doctor_desc_content)).getText().toString()));
    }
}
