/*
 * Lets the user reorder and toggle health cards. initData sets up the RecyclerView and then loads
 * the member's card list from RequestHealthApi into the shared data list. The same list backs both
 * CardAdapter and the callback attached through ItemTouchHelper. When the screen is destroyed, the
 * list is sent back only if the adapter flags a move or a switch, and a successful save posts
 * CardEditEvent.
 */
package com.tordania.ui.health.activity;

import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.tordania.R;
import com.tordania.framework.base.BaseActivity;
import com.tordania.framework.network.BaseObserver;
import com.tordania.framework.network.LoadingProgressObserver;
import com.tordania.ui.health.adapter.CardAdapter;
import com.tordania.ui.health.adapter.CardItemTouchHelperCallback;
import com.tordania.health.bean.HealthCardBean;
import com.tordania.health.bean.HealthItemListParam;
import com.tordania.ui.health.event.CardEditEvent;
import com.tordania.ui.health.request.RequestHealthApi;
import com.tordania.util.AppConfig;
import com.tordania.util.ToastUtil;
import com.tordania.widget.Actionbar;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * 健康功能卡片编辑页面
 */
public class HealthCardEditActivity extends BaseActivity {
    @BindView(R.id.actionbar)
    Actionbar mActionbar;
    @BindView(R.id.rv)
    RecyclerView mRv;

    private CardAdapter cardAdapter;
    /**
     * One list shared by the adapter, the touch callback and saveCard; saveCard sends whatever
     * order and flags it holds at that moment.
     */
    private List<HealthCardBean> data;

    @Override
    protected boolean setStatusBarView() {
        return true;
    }

    @Override
    protected boolean setActionBarView() {
        return true;
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_health_card_edit;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        initRv();
        // initRv must come first, because it creates data and cardAdapter, which the load callback
        // uses.
        loadData();
    }

    private void loadData() {
        RequestHealthApi.getCardList(this, AppConfig.getInstance().getUserData().getId(), new LoadingProgressObserver<List<HealthCardBean>>(this) {
            @Override
            public void onSuccess(List<HealthCardBean> cardBeans) {
                // A null reply keeps the current list; otherwise it is replaced wholesale.
                // Failures are ignored and leave the list as it was.
                if (null == cardBeans) return;
                if (!data.isEmpty()) data.clear();
                data.addAll(cardBeans);
                cardAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(int errCode, String message) {

            }
        });
    }


    private void initRv() {
        data = new ArrayList<>();
        cardAdapter = new CardAdapter(this, data);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRv.setLayoutManager(manager);
        mRv.setAdapter(cardAdapter);
        CardItemTouchHelperCallback callback = new CardItemTouchHelperCallback(data);
        ItemTouchHelper helper = new ItemTouchHelper(callback);
        helper.attachToRecyclerView(mRv);
        cardAdapter.setHelper(helper);
        mRv.setNestedScrollingEnabled(false);
    }

    @Override
    protected void setListener() {
        mActionbar.setListener(this);
    }

    @Override
    protected void onDestroy() {
        // Saving runs before super.onDestroy and only when an edit was flagged; leaving without
        // changes sends nothing.
        if (cardAdapter.isMove || cardAdapter.isSwitch) saveCard();
        super.onDestroy();
    }

    private void saveCard() {
        HealthItemListParam requestSaveCardBean = new HealthItemListParam();
        requestSaveCardBean.setMemberId(AppConfig.getInstance().getUserData().getId());
        List<HealthItemListParam.CardBean> cardBeans = new ArrayList<>();
        // Each card is copied in list order with its own type, sequence and showed values;
        // sequence comes from the bean, not from its index in data.
        for (HealthCardBean cardBean : data) {
            HealthItemListParam.CardBean cb = new HealthItemListParam.CardBean();
            cb.setType(cardBean.getType());
            cb.setSequence(cardBean.getSequence());
            cb.setShowed(cardBean.getShowed());
            cardBeans.add(cb);
        }
        requestSaveCardBean.setCardList(cardBeans);

        RequestHealthApi.saveCardList(this, requestSaveCardBean, new BaseObserver<String>() {
            @Override
            public void onSuccess(String o) {
                // Other screens learn of the saved cards through CardEditEvent; on failure the
                // server's message is shown instead.
                EventBus.getDefault().post(new CardEditEvent());
            }

            @Override
            public void onFailure(int errCode, String message) {
                ToastUtil.showShort(message);
            }
        });
    }

    @Override
    public void leftOnClickListener(View view) {
        finish();
    }

    @Override
    public void onAnewLoadListener() {
        super.onAnewLoadListener();
        // Reloads the cards after the base class's own handling.
        loadData();
    }

    @Override
    public int setStatusBarColor() {
        return R.color.white;
    }
}
