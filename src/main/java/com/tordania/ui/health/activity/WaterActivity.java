/*
 * Shows a screen with a bottom navigation bar of three tabs, each backed by its own WaterFragment
 * in R.id.content_view. Only the first fragment is attached at start; the bar's click callback
 * attaches the chosen fragment on first use, shows it, and hides the rest in a single transaction.
 * The action bar's left button closes the activity, and its right button is forwarded to whatever
 * OnRightClickListener was registered last.
 */
package com.tordania.ui.health.activity;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.tordania.R;
import com.tordania.framework.base.BaseActivity;
import com.tordania.ui.health.fragment.WaterFragment;
import com.tordania.widget.Actionbar;
import com.tordania.widget.BottomNavigationView;

import java.util.ArrayList;
import java.util.List;

public class WaterActivity extends BaseActivity {

    private FragmentManager manager;
    private List<Fragment> fragments;


    @BindView(R.id.actionbar)
    Actionbar mActionbar;
    @BindView(R.id.bottom_view)
    BottomNavigationView mBottomView;

    @Override
    protected int setContentView() {
        return R.layout.activity_health_life_habit;
    }

    @Override
    public int setStatusBarColor() {
        return R.color.white;
    }

    @Override
    protected boolean setStatusBarView() {
        return true;
    }

    @Override
    protected boolean setActionBarView() {
        return true;
    }

    /**
     * State 3 switches the base frame to its content view; without it the layout set by
     * setContentView would stay hidden behind the frame's other states.
     */
    @Override
    protected void initView() {
        // 3: show the content state
        baseFrameLayout.setState(3);
    }

    @Override
    protected void initData() {
        // Must run before initNavigation because the click callback uses the fragments list and
        // manager that this creates.
        initFragment();
        initNavigation();

    }

    @Override
    protected void setListener() {
        // Registers the activity itself as the action bar's callback; the overload below that
        // takes an OnRightClickListener is a separate method.
        mActionbar.setListener(this);
    }

    @Override
    public void leftOnClickListener(View view) {
        finish();
    }

    @Override
    public void rightOnClickListener(View view) {
        // With no listener registered, a right click does nothing.
        if (listener != null) {
            listener.onRightClick();
        }
    }

    /**
     * Only one listener is held; each setListener call replaces the previous one, and passing null
     * turns right clicks off again.
     */
    private WaterActivity.OnRightClickListener listener;

    public interface OnRightClickListener {
        void onRightClick();
    }

    public void setListener(WaterActivity.OnRightClickListener l) {
        listener = l;
    }


    /**
     * Three separate WaterFragment instances make one per tab, so each tab keeps its own fragment
     * state.
     */
    private void initFragment() {
        fragments = new ArrayList<>();
        fragments.add(new WaterFragment());
        fragments.add(new WaterFragment());
        fragments.add(new WaterFragment());

        manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // Only tab 0 is added now; tabs 1 and 2 are added the first time they are selected.
        transaction.add(R.id.content_view, fragments.get(0));
        transaction.commit();
    }

    private void initNavigation() {
        // The four lists are read by index, so each must have one entry per tab, three here.
        List<Integer> imgs = new ArrayList<>();
        imgs.add(R.mipmap.ic_default_bg);
        imgs.add(R.mipmap.ic_default_bg);
        imgs.add(R.mipmap.ic_default_bg);

        List<Integer> selectImgs = new ArrayList<>();
        selectImgs.add(R.mipmap.ic_default_bg);
        selectImgs.add(R.mipmap.ic_default_bg);
        selectImgs.add(R.mipmap.ic_default_bg);

        List<String> texts = new ArrayList<>();
        texts.add("饮水");
        texts.add("抽烟");
        texts.add("饮酒");

        List<Integer> points = new ArrayList<>();
        points.add(0);
        points.add(0);
        points.add(0);

        // Passes a selected and an unselected text color, a text size, a 0 and a dp size to the
        // bar.
        mBottomView.init(imgs, selectImgs, texts, points,
                getResources().getColor(R.color.actionbar_color),
                getResources().getColor(R.color.gray_999999),
                getResources().getDimension(R.dimen.sp_14),
                0, getResources().getDimension(R.dimen.dp_24));

        mBottomView.setOnNavigationClickListener(new BottomNavigationView.OnNavigationClickListener() {
            @Override
            public void onNavigationClickListener(boolean isCurrent, int position) {
                // Clicking the tab already shown returns early, so no empty transaction is
                // committed.
                if (isCurrent) return;
                FragmentTransaction transaction = manager.beginTransaction();
                // For example, choosing position 2 the first time adds fragments[2], then hides
                // fragments 0 and 1 in the same commit, so only one tab is visible at a time.
                for (int i = 0; i < fragments.size(); i++) {
                    if (i == position) {
                        if (!fragments.get(i).isAdded()) {
                            transaction.add(R.id.content_view, fragments.get(i));
                        }
                        if (fragments.get(i).isHidden()) {
                            transaction.show(fragments.get(i));
                        }
                    } else {
                        transaction.hide(fragments.get(i));
                    }
                }
                transaction.commit();
            }

            @Override
            public boolean onNavigationChangeClickListener(int position) {
                return true;
            }
        });

    }


}
