/*
 * Shows the self-assessment result for a member. loadData runs AsyncDataTask on "dao_survey_test"
 * with the member id. If the first returned record already has a result, that text is shown.
 * Otherwise loadServeData displays fixed text and, when records exist, saves it back into the
 * local database. The page reaches the success state on every path.
 */
package com.tordania.activity.home.survey;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tordania.R;
import com.tordania.framework.base.BaseActivity;
import com.tordania.bean.home.survey.DaoSurveyBean;
import com.tordania.bean.home.survey.SurveyBean;
import com.tordania.dao.DBUtil;
import com.tordania.util.AppConfig;
import com.tordania.util.AsyncDataTask;
import com.tordania.widget.actionbar.Actionbar;

import java.util.List;

public class SelfAssessActivity extends BaseActivity implements Actionbar.ActionbarOnClickListener
{
    private Actionbar        actionbar;
    private ImageView        imageView;
    /**
     * Comes from the "id" extra. It is used as the query argument and is written onto the saved
     * bean.
     */
    private String           memId;
    private TextView contentText;
    @Override
    protected int setContentView()
    {
        return R.layout.activity_self_assess;
    }


    @Override
    protected void initView()
    {
        actionbar = (Actionbar) findViewById(R.id.actionbar);
        contentText = (TextView) findViewById(R.id.self_result_text);
    }

    @Override
    protected void initData()
    {
        memId = getIntent().getStringExtra("id");
        loadData();
    }

    private void loadData()
    {
        new AsyncDataTask(new AsyncDataTask.OnCallBack<SurveyBean>()
        {
            @Override
            public void onCallBack(List<SurveyBean> objects)
            {
                // Only the first record is read; any further records are ignored for display.
                if (objects != null && !objects.isEmpty())
                {
                    String s = objects.get(0).getResult();
                    if (!TextUtils.isEmpty(s))
                    {
                        baseFrameLayout.setState(3);
                        contentText.setText(s);
                    }
                    else
                    {
                        // Records exist but have no result yet, so the list is passed on and the
                        // new result can be stored on it.
                        loadServeData(objects);
                    }
                }
                else { loadServeData(null);}
            }
        }, this).execute("dao_survey_test", memId);
    }

    // Shows a fixed result and stores it with the local survey record
    private void loadServeData(final List<SurveyBean> objects) {

        baseFrameLayout.setState(3);
        contentText.setText("result");
        // A non-null list here always has at least one element, because the only caller passes
        // null for a missing or empty list.
        if (objects != null) {
            // The result is set on the record before the bean wraps the list, so the stored list
            // carries it.
            objects.get(0).setResult("result");
            DaoSurveyBean daoBean =new DaoSurveyBean();
            daoBean.setList(objects);
            daoBean.setType(3);
            // uid comes from the current user data in AppConfig, and memId comes from this
            // screen's intent.
            daoBean.setUid(AppConfig.getInstance().getUserData().getUid());
            daoBean.setMemId(memId);
            // The update targets the "dao_survey" table, keyed by the first record's _id turned
            // into a string; for example, _id 5 becomes "5".
            DBUtil.getInstance(this).update(daoBean,objects.get(0).get_id() + "", "dao_survey");
        }
    }


    @Override
    protected void setListener()
    {
        actionbar.setListener(this);
    }

    @Override
    protected void initRequestParams()
    {
    }

    @Override
    protected boolean setWindowDye()
    {
        return true;
    }

    @Override
    protected boolean setActionBarView()
    {
        return true;
    }

    @Override
    public void rightOnClickListener(View v)
    {

    }

    @Override
    public void leftOnClickListener(View v)
    {
        finish();
    }


}
