/*
 * Follows a doctor from the signed-user list to one user's signing detail. The first row's detail
 * button starts the activity, which is built from that intent, and its fields are checked once the
 * remark has loaded. The remark is then changed through the edit dialog. The activity is rebuilt
 * from the same intent to show that the change survives a fresh load.
 */
package com.tordania.main.ui.doctor.activity;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tordania.G3DoctorSupport;
import com.tordania.main.R;
import com.tordania.main.ui.doctor.fragment.DoctorUserListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static com.tordania.AppTestSupport.nextStarted;
import static com.tordania.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;

/** A signed user's signing detail, opened from the user's row; the order remark is edited and kept. */
@RunWith(RobolectricTestRunner.class)
public class UserSignDetailActivityTest {

    @Test
    public void detailAndRemark() throws Exception {
        G3DoctorSupport.logInDoctor();
        DoctorUserListFragment list = G3DoctorSupport.host(new DoctorUserListFragment());
        RecyclerView users = list.requireView().findViewById(R.id.rv_user);
        waitUntil("the signed users", () -> users.getAdapter().getItemCount() == 2);
        // Laying the list out gives its rows view holders; without it
        // findViewHolderForAdapterPosition(0) would return null.
        users.measure(0, 0);
        users.layout(0, 0, 1000, 2000);
        users.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_sign_detail).performClick();

        UserSignDetailActivity detail = open(nextStarted(list.requireActivity()));
        TextView remark = detail.findViewById(R.id.tv_remark);
        // The remark is the load signal: the name, type, service time and pay type below are read
        // only after it shows the stored value.
        waitUntil("the detail", () -> "每月随访一次".equals(remark.getText().toString()));
        assertEquals("张明", text(detail, R.id.tv_name));
        assertEquals("首次签约", text(detail, R.id.tv_type));
        assertEquals("120天", text(detail, R.id.tv_service_time));
        assertEquals("微信支付", text(detail, R.id.tv_pay_type));

        detail.findViewById(R.id.iv_edit_remark).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_remark)).setText("每两周随访一次");
        dialog.findViewById(R.id.btn_save).performClick();
        waitUntil("the remark saved", () -> "每两周随访一次".equals(remark.getText().toString()));

        // A new activity from the same intent loads the detail again, so seeing the new remark
        // shows it was saved and not just drawn on the first screen.
        UserSignDetailActivity again = open(detail.getIntent());
        waitUntil("the remark kept", () -> "每两周随访一次".equals(text(again, R.id.tv_remark)));
    }

    private static UserSignDetailActivity open(android.content.Intent intent) {
        return Robolectric.buildActivity(UserSignDetailActivity.class, intent).setup().get();
    }

    private static String text(UserSignDetailActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
