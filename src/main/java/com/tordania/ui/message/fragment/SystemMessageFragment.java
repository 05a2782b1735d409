/*
 * Lists system messages, those with message type 0, from the "dao_msg" store. After a non-empty
 * load it marks unread rows as read, scrolls to the last row and posts an EventMessage on
 * EventBus. A long press records the row in deleteIndex and shows a delete popup above it; tapping
 * delete removes that row from the store and from the list. A tap on a row whose isChange is 1
 * opens HealthServicePlanActivity. The list, the adapter and deleteIndex are shared between the
 * adapter callbacks, the popup and the load callback.
 */
package com.tordania.ui.message.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.tordania.R;
import com.tordania.bean.home.message.PushBean;
import com.tordania.dao.DBUtil;
import com.tordania.framework.base.BaseFragment;
import com.tordania.ui.event.EventMessage;
import com.tordania.ui.message.adapter.SystemMessageAdapter;
import com.tordania.ui.service.activity.HealthServicePlanActivity;
import com.tordania.util.ActivitySkipUtil;
import com.tordania.util.AsyncDataTask;
import com.tordania.util.DisplayUtil;
import com.tordania.widget.PopupView;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

public class SystemMessageFragment extends BaseFragment {
    private ListView lv;
    private SystemMessageAdapter adapter;
    private List<PushBean> list;
    private View mPopView;
    private PopupView popupView;
    /**
     * -1 means no row is chosen. A long press sets it and a completed delete resets it, so a
     * delete tap with no chosen row does nothing.
     */
    private int deleteIndex = -1;
    @Override
    protected int setContentView() {
        return R.layout.fragment_system_message_v2;
    }

    @Override
    protected boolean setActionBarView() {
        return false;
    }

    @Override
    protected void initView(View view) {
        lv = (ListView) view.findViewById(R.id.lv);
        // The popup is built once per view; getPopView also stores its view in mPopView, which
        // showPop measures later.
        popupView = new PopupView(getActivity());
        popupView.setCustomLayout(getPopView(), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        baseFrameLayout.setEmptyView(LayoutInflater.from(getActivity()).inflate(R.layout.v2_empty_message_view, null));
    }

    private View getPopView() {
        mPopView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_delete_layout, null);
        LinearLayout ll = (LinearLayout) mPopView.findViewById(R.id.delete_layout);
        ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (deleteIndex != -1) {
                    // The store row is deleted by _id first, while deleteIndex still points at
                    // that bean, and only then is the row removed from the in-memory list.
                    DBUtil.getInstance(getActivity()).delete(list.get(deleteIndex).get_id(), "dao_msg");
                    list.remove(deleteIndex);
                    adapter.notifyDataSetChanged();
                    popupView.dismiss();
                    // Cleared so that a later delete tap cannot reuse a stale position.
                    deleteIndex = -1;
                }
            }
        });
        return mPopView;
    }

    @Override
    protected void initData() {
        initList();
        loadDao();
    }

    private void loadDao() {
        new AsyncDataTask(new AsyncDataTask.OnCallBack() {
            @Override
            public void onCallBack(List list) {
                // A null or empty result sets state 2 with no scroll and no event.
                if (list != null && !list.isEmpty()) {
                    for (int i = 0; i < list.size(); i++) {
                        // Only type 0 rows are shown here; unread ones are marked read in memory
                        // and in "dao_msg".
                        if (((PushBean) list.get(i)).getMessageType() == 0) {
                            SystemMessageFragment.this.list.add((PushBean) list.get(i));
                            if (((PushBean) list.get(i)).getIsRead() == 0) {
                                ((PushBean) list.get(i)).setIsRead(1);
                                DBUtil.getInstance(getActivity()).update((PushBean) list.get(i), ((PushBean) list.get(i)).get_id() + "", "dao_msg");
                            }
                        }
                    }
                    if (!SystemMessageFragment.this.list.isEmpty()) {
                        baseFrameLayout.setState(3);
                        adapter.notifyDataSetChanged();
                    } else {
                        baseFrameLayout.setState(2);
                    }
                    // The scroll and the event happen whenever the store returned any rows, even
                    // if none of them were type 0.
                    scrollMyListViewToBottom();
                    // Posted after the mark-read updates for this load have been issued.
                    EventBus.getDefault().post(new EventMessage());
                } else {
                    baseFrameLayout.setState(2);
                }
            }
        }, getActivity()).execute("dao_msg");
    }

    private void initList() {
        list = new ArrayList<>();
        adapter = new SystemMessageAdapter(getActivity(), list);
        lv.setAdapter(adapter);
        adapter.setOnViewClickListener(new SystemMessageAdapter.OnViewClickListener() {
            @Override
            public void onLongClickListener(int position, View view) {
                // The position is remembered so the popup's delete handler knows which row to
                // remove.
                deleteIndex = position;
                showPop(view);
            }

            @Override
            public void onClickListener(int position) {
                // Only rows with isChange equal to 1 navigate; taps on other rows do nothing.
                if (list.get(position).getIsChange() == 1) {
                    ActivitySkipUtil.skip(getActivity(), HealthServicePlanActivity.class);
                }
            }
        });
    }

    private void showPop(View v) {
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        // Zero specs are UNSPECIFIED, which gives the popup view its natural size before it is
        // shown.
        mPopView.measure(0, 0);
        int w = mPopView.getMeasuredWidth();
        int h = mPopView.getMeasuredHeight();
        // Centres the popup horizontally and places its bottom at the row's top. For example, a
        // screen width of 1080 and popup width of 200 give x = 540 - 100 = 440, and a row at y 600
        // with a popup height of 120 gives y = 480.
        popupView.showAtLocation(v, 0, DisplayUtil.getWidth(getActivity()) / 2 - w / 2, location[1] - h);
    }

    /**
     * 定位到消息底部
     */
    private void scrollMyListViewToBottom() {
        // Posting defers the scroll to the view's message queue, after this callback has returned
        // and the adapter holds the new rows.
        lv.post(new Runnable() {
            @Override
            public void run() {
                // Scrolls to the last row, so five messages give position 4.
                lv.smoothScrollToPosition(adapter.getCount() - 1);
            }
        });
    }

    @Override
    protected void setListener() {
    }


    @Override
    protected void initRequestParams() {

    }
}
