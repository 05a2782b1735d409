/*
 * Requests evaluation lists and question lists from the Retrofit API service, and switches the
 * results to the main thread before they reach the caller's observer. getPsychologicalList first
 * needs a category id from the stored configuration. When none is stored, it fetches and saves the
 * configuration, reads the id again, and only then issues the list request.
 */
package com.tordania.ui.serve.evaluation.request;

import android.content.Context;
import android.text.TextUtils;

import com.tordania.framework.network.BaseObserver;
import com.tordania.framework.network.RetrofitHelp;
import com.tordania.framework.network.RetrofitManager;
import com.tordania.ui.serve.evaluation.bean.HealthEvaluationBean;
import com.tordania.ui.serve.evaluation.bean.HealthEvaluationQuestionBean;
import com.tordania.bean.ConfigBean;
import com.tordania.ui.serve.information.request.RequestInformationApi;

import java.util.List;

public class RequestQuestionApi {
    public static void getPsychologicalList(Context context,int questionType,BaseObserver<List<HealthEvaluationBean>> observer){//获取测评信息列表
        // A one-element array lets the anonymous observer below assign the id, since a captured
        // local variable must be effectively final.
        String[] categoryId = new String[1];
        // questionType 1 selects the psychological category; every other value selects the
        // health-test category.
        if (questionType == 1){
            categoryId[0] = RequestInformationApi.getPsychologicalConfig();
        }else {
            categoryId[0] = RequestInformationApi.getHealthTestConfig();
        }
        if (TextUtils.isEmpty(categoryId[0])) {
            RequestInformationApi.getConfigData(context, new BaseObserver<ConfigBean>() {
                @Override
                public void onSuccess(ConfigBean configBean) {
                    RequestInformationApi.saveConfig(configBean);
                    if (questionType == 1){
                        categoryId[0] = RequestInformationApi.getPsychologicalConfig();
                    }else {
                        categoryId[0] = RequestInformationApi.getHealthTestConfig();
                    }
                    RetrofitManager.getRetrofit2().getApiService().getPsychologicalList(categoryId[0])
                            .compose(RetrofitHelp.observableIO2Main(context))
                            .subscribe(observer);
                }

                @Override
                public void onFailure(int code, String msg) {
                    // A failed config request ends the call: the list request is never made, and
                    // the caller receives this code and message.
                    observer.onFailure(code,msg);
                }
            });
        }else {
            RetrofitManager.getRetrofit2().getApiService().getPsychologicalList(categoryId[0])
                    .compose(RetrofitHelp.observableIO2Main(context))
                    .subscribe(observer);
        }
    }

    public static void getPsychologicalQuestions(Context context,String questionId,BaseObserver<List<HealthEvaluationQuestionBean>> observer){//获取问题列表
        // Unlike the list request, this needs no configuration lookup; questionId goes straight to
        // the service.
        RetrofitManager.getRetrofit2().getApiService().getPsychologicalQuestions(questionId)
                .compose(RetrofitHelp.observableIO2Main(context))
                .subscribe(observer);
    }
}
