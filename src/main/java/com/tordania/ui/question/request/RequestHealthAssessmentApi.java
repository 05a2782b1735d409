/*
 * Static helpers that start the health-assessment network calls. Each one gets the API service
 * from RetrofitManager's second Retrofit instance, takes the observable for one endpoint and
 * composes it with RetrofitHelp.observableIO2Main, built from the caller. It then subscribes the
 * caller's BaseObserver. No method returns a value or keeps state, so results and errors reach the
 * caller only through that observer. Both list overloads add the logged-in user's id, while the
 * other calls pass only the guid or request bean they are given.
 */
package com.tordania.ui.question.request;

import android.content.Context;

import com.tordania.framework.base.BaseFragment;
import com.tordania.framework.network.BaseObserver;
import com.tordania.framework.network.RetrofitHelp;
import com.tordania.framework.network.RetrofitManager;
import com.tordania.ui.question.bean.HealthAssessmentBean;
import com.tordania.ui.question.bean.HealthAssessmentQuestionBean;
import com.tordania.ui.question.bean.RequestHealthAssessmentAnswerBean;
import com.tordania.ui.question.bean.RequestPickMedicalReportBean;
import com.tordania.ui.report.bean.MedicalReportBean;
import com.tordania.util.AppConfig;

import java.util.List;

public class RequestHealthAssessmentApi {
    /**********************************************************健康评估***************************************************************************/

    /**
     * 获得该套餐所拥有的所有的健康评估列表
     *
     * @param base
     * @param packageGuid
     * @param observer
     */
    public static void getHealthAssessmentList(BaseFragment base, String packageGuid, BaseObserver<List<HealthAssessmentBean>> observer) {
        // userGuid stays null when no user is logged in, so the request goes out without a user;
        // otherwise the numeric user id is turned into text, e.g. id 42 becomes "42".
        String userGuid = null;
        if (AppConfig.getInstance().getIsLogin()) {
            userGuid = String.valueOf(AppConfig.getInstance().getUserData().getId());
        }
        RetrofitManager.getRetrofit2().getApiService().getHealthAssessmentList(userGuid, packageGuid)
                .compose(RetrofitHelp.observableIO2Main(base))
                .subscribe(observer);
    }

    /**
     * 获得该套餐所拥有的所有的健康评估列表
     *
     * @param base
     * @param packageGuid
     * @param observer
     */
    public static void getHealthAssessmentList(Context base, String packageGuid, BaseObserver<List<HealthAssessmentBean>> observer) {
        // Works the same as the BaseFragment overload above, for callers that only hold a Context;
        // the two differ only in what is handed to observableIO2Main.
        String userGuid = null;
        if (AppConfig.getInstance().getIsLogin()) {
            userGuid = String.valueOf(AppConfig.getInstance().getUserData().getId());
        }
        RetrofitManager.getRetrofit2().getApiService().getHealthAssessmentList(userGuid, packageGuid)
                .compose(RetrofitHelp.observableIO2Main(base))
                .subscribe(observer);
    }

    //获得体检包下可以选择体检单
    public static void getMedicalReportList(Context base, String packageGuid, BaseObserver<List<MedicalReportBean>> observer) {
        // Unlike the assessment list, this request carries no user id, only the package guid.
        RetrofitManager.getRetrofit2().getApiService().getMedicalReportList(packageGuid)
                .compose(RetrofitHelp.observableIO2Main(base))
                .subscribe(observer);
    }

    /**
     * 获得健康评估详情
     *
     * @param base
     * @param tempGuid
     * @param observer
     */
    public static void getHealthAssessmentDetail(Context base, String tempGuid, BaseObserver<HealthAssessmentQuestionBean> observer) {
        RetrofitManager.getRetrofit2().getApiService().getHealthAssessmentDetail(tempGuid)
                .compose(RetrofitHelp.observableIO2Main(base))
                .subscribe(observer);
    }

    /**
     * 修改或者编辑患者的健康评估体检单（一个体检单代表一种体检类型）
     *
     * @param base
     * @param tempGuid
     * @param bean
     * @param observer
     */
    public static void commitHealthAssessmentAnswer(Context base, String tempGuid, RequestHealthAssessmentAnswerBean bean, BaseObserver<String> observer) {
        RetrofitManager.getRetrofit2().getApiService().commitHealthAssessmentAnswer(tempGuid, bean)
                .compose(RetrofitHelp.observableIO2Main(base))
                .subscribe(observer);
    }

    /**
     * Asks the server for the assessment report of the given guid. HealthAssessmentRepPDFActivity
     * treats the String its observer receives as a path to append to its base address, and treats
     * an empty one as no report.
     */
    public static void getAssessmentReportForPDF(Context base, String guid, BaseObserver<String> observer) {
        RetrofitManager.getRetrofit2().getApiService().getAssessmentReportForPDF(guid)
                .compose(RetrofitHelp.observableIO2Main(base))
                .subscribe(observer);
    }


    /**
     * 修改或者编辑患者的体检单项目
     *
     * @param base
     * @param bean
     * @param observer
     */
    public static void commitPickMedicalReport(Context base, RequestPickMedicalReportBean bean, BaseObserver<String> observer) {
        RetrofitManager.getRetrofit2().getApiService().commitPickMedicalReport(bean)
                .compose(RetrofitHelp.observableIO2Main(base))
                .subscribe(observer);
    }

}
