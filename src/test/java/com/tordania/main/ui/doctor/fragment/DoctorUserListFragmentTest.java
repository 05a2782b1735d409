/*
 * Hosts the signed-user list for a logged-in doctor. It checks that the count text follows the
 * rows, that the keyboard's search action narrows them, and that emptying the box brings them all
 * back.
 */
package com.tordania.main.ui.doctor.fragment;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tordania.G3DoctorSupport;
import com.tordania.main.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.tordania.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;

/** The doctor's signed users; a search narrows them, clearing the box lists all again. */
@RunWith(RobolectricTestRunner.class)
public class DoctorUserListFragmentTest {

    @Test
    public void browseAndSearch() throws Exception {
        G3DoctorSupport.logInDoctor();
        View page = G3DoctorSupport.host(new DoctorUserListFragment()).requireView();
        RecyclerView users = page.findViewById(R.id.rv_user);
        TextView count = page.findViewById(R.id.tv_user_count);
        waitUntil("the signed users", () -> users.getAdapter().getItemCount() == 2);
        assertEquals("2", count.getText().toString());

        EditText search = page.findViewById(R.id.et_search);
        // The query is padded with spaces yet finds the one matching row, so the search ignores
        // the blanks around the name.
        search.setText(" 王芳 ");
        // Calling onEditorAction with the search action is what runs the search here, as the
        // keyboard's search key would.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil("one found", () -> users.getAdapter().getItemCount() == 1);
        users.measure(0, 0);
        users.layout(0, 0, 1000, 2000);
        TextView name = users.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_name);
        assertEquals("王芳", name.getText().toString());

        // No editor action follows: clearing the text alone brings both users back.
        search.setText("");
        waitUntil("all again", () -> users.getAdapter().getItemCount() == 2);
    }
}
