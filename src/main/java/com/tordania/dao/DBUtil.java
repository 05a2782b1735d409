/*
 * Turns app beans into rows of DBHelper and back. Writes serialize a bean with Gson into the
 * content column. Reads take every row of the table for a type key and parse each content with
 * fastjson, or with Gson for families. They then keep only rows for the signed-in user and the
 * requested kind, report, member or survey id. Each kept bean gets its row _id, so callers can
 * pass it back to delete or update.
 */
package com.tordania.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.tordania.bean.home.health.ReportDetailsBean;
import com.tordania.bean.family.FamilyListBean;
import com.tordania.bean.home.message.PushBean;
import com.tordania.bean.home.survey.DaoSurveyBean;
import com.tordania.bean.home.survey.SurveyBean;
import com.tordania.ui.report.bean.HealthReportDetailBean;
import com.tordania.ui.report.bean.ReportBean;
import com.tordania.ui.tools.alarm.bean.AlarmBean;
import com.tordania.util.AppConfig;
import com.tordania.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class DBUtil {
    public static DBUtil dbUtil;
    /**
     * Simple name of the class passed to the latest getInstance call, wrapped in arrows. It is
     * used only in log lines, so it names whoever fetched the instance last.
     */
    private static String className;
    private static Context context;
    private static DBHelper dbHelper;
    private static Gson gson;

    /**
     * Every call replaces context and className, but the helper and Gson are built only on the
     * first call, from the application context given then.
     */
    public static DBUtil getInstance(Context ctx){
        context=ctx!=null?ctx.getApplicationContext():null;
        if(ctx!=null)
            className="-->"+ctx.getClass().getSimpleName()+"-->";
        if(dbUtil==null){
            dbUtil=new DBUtil();
            dbHelper=new DBHelper(context);
            gson=new Gson();
        }
        return dbUtil;
    }

    public void insert(Object content,String type){
        ContentValues values=new ContentValues();
        // Only content is set; desc stays null and _id comes from the autoincrement key.
        values.put("content",gson.toJson(content));
        dbHelper.insert(values,type);
        LogUtil.d("插入数据库:"+className+gson.toJson(content));
    }

    /**
     * type[0] is the key, and the extra arguments depend on it. For the two *_info keys, type[1]
     * is the report id and must be present. For dao_report and dao_report_1, type[1] is an
     * optional member id. For dao_report_info and dao_report_info_1, type[1] is the report id and
     * type[2] an optional member id. For dao_survey keys, type[1] is the barcode or member id.
     */
    public List<?> query(String... type){
        // The cursor is opened before the key is checked so one finally closes it on every path,
        // even when parsing throws; the lists hold parsed beans and stay usable afterwards.
        Cursor c=dbHelper.query(type[0]);
        try {
            if("dao_alarm".equals(type[0])){
                return queryAlarm(c);
            }else if("dao_report_medical".equals(type[0])){
                return queryReport(c,type[0]);
            }else if("dao_report_assess".equals(type[0])){
                return queryReport(c,type[0]);
            }else if("dao_report_medical_info".equals(type[0])){
                return queryMedicalReportInfo(c,type[1]);
            }else if("dao_report_assess_info".equals(type[0])){
                return queryAssessmentInfo(c,type[1]);
            }else if("dao_msg".equals(type[0])){
                return queryMsg(c);
            }else if("dao_report".equals(type[0])||"dao_report_1".equals(type[0])){
                return queryOldReport(c,"dao_report".equals(type[0]),type.length>1?type[1]:null);
            }else if("dao_report_info".equals(type[0])||"dao_report_info_1".equals(type[0])){
                return queryOldReportInfo(c,"dao_report_info".equals(type[0]),type[1],type.length>2?type[2]:null);
            }else if("dao_family".equals(type[0])){
                return queryFamily(c);
            }else if(type[0].startsWith("dao_survey")){
                return querySurvey(c,type[0],type.length>1?type[1]:null);
            }
            // Reached only for keys DBHelper does not know either, where the cursor is null.
            return null;
        } finally {
            if(c!=null)
                c.close();
        }
    }
    /**
     * Returns at most one bean: the first row, in table order, whose uid is the current user's and
     * whose reportId equals the argument.
     */
    private List<ReportDetailsBean> queryMedicalReportInfo(Cursor c,String reportId) {
        List<ReportDetailsBean> list = new ArrayList<>();
        String uid=AppConfig.getInstance().getUserData().getUid();
        while (c.moveToNext()) {
            c.getInt(c.getColumnIndex("_id"));
            String content = c.getString(c.getColumnIndex("content"));
            ReportDetailsBean bean= JSON.parseObject(content,ReportDetailsBean.class);
            if(null!=bean&&uid.equals(bean.getUid())&&bean.getReportId().equals(reportId)) {
                list.add(bean);
                break;
            }
        }
        LogUtil.d("查询体检报告详情数据"+className);
        return list;
    }
    private List<HealthReportDetailBean> queryAssessmentInfo(Cursor c,String reportId) {
        List<HealthReportDetailBean> list = new ArrayList<>();
        String uid=AppConfig.getInstance().getUserData().getUid();
        while (c.moveToNext()) {
            c.getInt(c.getColumnIndex("_id"));
            String content = c.getString(c.getColumnIndex("content"));
            HealthReportDetailBean bean= JSON.parseObject(content,HealthReportDetailBean.class);
            if(null!=bean&&uid.equals(bean.getUid())&&bean.getReportId().equals(reportId)) {
                list.add(bean);
                break;
            }
        }
        LogUtil.d("查询评估报告详情数据->"+className+
                "\n报告名称->"+(list.isEmpty()?"没有缓存报告":list.get(0).toString()));
        return list;
    }
    /**
     * The report table also holds rows of the other key and older rows, so a row is kept only when
     * the type inside its JSON equals the key; for example, a dao_report_assess row is skipped
     * when querying dao_report_medical.
     */
    private List<ReportBean.ReportListBean> queryReport(Cursor c,String type) {
        List<ReportBean.ReportListBean> list = new ArrayList<>();
        String uid=AppConfig.getInstance().getUserData().getUid();
        while (c.moveToNext()) {
            int _id=c.getInt(c.getColumnIndex("_id"));
            String content = c.getString(c.getColumnIndex("content"));
            ReportBean.ReportListBean bean= JSON.parseObject(content,ReportBean.ReportListBean.class);
            if(null!=bean&&type.equals(bean.getType())&&uid.equals(bean.getUid())) {
                bean.set_id(_id);
                list.add(bean);
            }
        }
        LogUtil.d("查询报告列表数据"+className);
        return list;
    }
    /**
     * 旧版报告列表缓存：dao_report 健康评估（type -1），dao_report_1 其他报告（type 0、-2），
     * 当前用户的，给了家人 id 时只取该家人的；中间版本的行（type dao_report_*）不在内
     */
    private List<ReportBean.ReportListBean> queryOldReport(Cursor c,boolean assess,String memId) {
        String uid=AppConfig.getInstance().getUserData().getUid();
        List<ReportBean.ReportListBean> list = new ArrayList<>();
        while (c.moveToNext()) {
            ReportBean.ReportListBean bean= JSON.parseObject(c.getString(c.getColumnIndex("content")),ReportBean.ReportListBean.class);
            // For dao_report only type -1 passes; for dao_report_1 any other type passes, such as
            // 0 or -2. A null type or a type starting with dao_ never passes.
            if(null!=bean&&bean.getType()!=null&&!bean.getType().startsWith("dao_")&&"-1".equals(bean.getType())==assess
                    &&uid.equals(bean.getUid())&&(memId==null||memId.equals(bean.getMemId()))) {
                bean.set_id(c.getInt(c.getColumnIndex("_id")));
                list.add(bean);
            }
        }
        return list;
    }

    /**
     * 旧版报告详情缓存：dao_report_info 健康评估（reportType -1），dao_report_info_1 其他报告；
     * 当前用户该报告（和家人）的第一条
     */
    private List<ReportDetailsBean> queryOldReportInfo(Cursor c,boolean assess,String reportId,String memId) {
        String uid=AppConfig.getInstance().getUserData().getUid();
        List<ReportDetailsBean> list = new ArrayList<>();
        while (c.moveToNext()) {
            ReportDetailsBean bean= JSON.parseObject(c.getString(c.getColumnIndex("content")),ReportDetailsBean.class);
            // reportType -1 splits rows by assess as in queryOldReport; a null memId skips the
            // member check.
            if(null!=bean&&(bean.getReportType()==-1)==assess&&uid.equals(bean.getUid())&&reportId.equals(bean.getReportId())
                    &&(memId==null||memId.equals(bean.getMemId()))) {
                bean.set_id(c.getInt(c.getColumnIndex("_id")));
                list.add(bean);
                break;
            }
        }
        return list;
    }

    /**
     * 旧版家人缓存：当前用户的家人。用 Gson 读回：fastjson 把 set_id 当成 id 的写法，会用行号盖掉家人 id
     */
    private List<FamilyListBean.FamiliesBean> queryFamily(Cursor c) {
        String uid=AppConfig.getInstance().getUserData().getUid();
        List<FamilyListBean.FamiliesBean> list = new ArrayList<>();
        while (c.moveToNext()) {
            FamilyListBean.FamiliesBean bean= gson.fromJson(c.getString(c.getColumnIndex("content")),FamilyListBean.FamiliesBean.class);
            if(null!=bean&&uid.equals(bean.getUid())) {
                bean.set_id(c.getInt(c.getColumnIndex("_id")));
                list.add(bean);
            }
        }
        return list;
    }

    /**
     * 旧版问卷缓存：dao_survey_scan（type 1，按体检条码）、dao_survey（2）、dao_survey_test（3）按家人 id，
     * 返回保存的题目，每题带上记录的 _id
     */
    private List<SurveyBean> querySurvey(Cursor c,String type,String id) {
        // dao_survey_scan gives 1, dao_survey gives 2, and any other dao_survey prefix, such as
        // dao_survey_test, gives 3.
        int kind="dao_survey_scan".equals(type)?1:"dao_survey".equals(type)?2:3;
        String uid=AppConfig.getInstance().getUserData().getUid();
        List<SurveyBean> list = new ArrayList<>();
        while (c.moveToNext()) {
            DaoSurveyBean bean= JSON.parseObject(c.getString(c.getColumnIndex("content")),DaoSurveyBean.class);
            // With a null id nothing matches. A health-number match needs no uid check, while a
            // member-id match also needs the current uid.
            if(null!=bean&&bean.getType()==kind&&bean.getList()!=null&&id!=null&&(id.equals(bean.getHealthNo())
                    ||(id.equals(bean.getMemId())&&String.valueOf(uid).equals(bean.getUid())))) {
                // All questions of one record get the same _id, so deleting by any of them removes
                // the whole record.
                for (SurveyBean s : bean.getList()) {
                    s.set_id(c.getInt(c.getColumnIndex("_id")));
                }
                list.addAll(bean.getList());
            }
        }
        return list;
    }

    private List<PushBean> queryMsg(Cursor c) {
        String uid=AppConfig.getInstance().getUserData().getUid();
        List<PushBean> list = new ArrayList<>();
        while (c.moveToNext()) {
            int _id=c.getInt(c.getColumnIndex("_id"));
            String content = c.getString(c.getColumnIndex("content"));
LogUtil.d("content:"+content);
            PushBean bean= JSON.parseObject(content,PushBean.class);
            if(null!=bean&&uid.equals(bean.getUid())) {
                bean.set_id(_id);
                list.add(bean);
            }
        }
        LogUtil.d("查询推送消息数据"+className);
        return list;
    }
    private List<Object> queryAlarm(Cursor c) {
        List<Object> list = new ArrayList<>();
        while (c.moveToNext()) {
            int _id=c.getInt(c.getColumnIndex("_id"));
            String content = c.getString(c.getColumnIndex("content"));
            // A row whose JSON has a takePillsNumbersList key is read as the tools AlarmBean, and
            // every other row as the reminder AlarmBean. Callers therefore get a mixed list and
            // must check each element's class. No user filter applies here.
            if (content != null && content.contains("\"takePillsNumbersList\"")) {   //旧版用药提醒的记录
                com.tordania.bean.home.tools.AlarmBean pills = JSON.parseObject(content, com.tordania.bean.home.tools.AlarmBean.class);
                pills.set_id(_id);
                list.add(pills);
                continue;
            }
            AlarmBean bean= JSON.parseObject(content,AlarmBean.class);
            if(null!=bean) {
                bean.set_id(_id);
                list.add(bean);
            }
        }
        LogUtil.d("查询闹钟数据"+className);
        return list;
    }

    public void delete(int _id,String type){
        LogUtil.d("删除数据"+className);
        dbHelper.delete(_id,type);
    }

    /**
     * Clears the whole table the key maps to, across users and across every key sharing that
     * table.
     */
    public void deleteAll(String type){
        dbHelper.deleteAll(type);
    }

    /**
     * _id is bound as a string whereArg, and the whole content column is replaced with the new
     * JSON; an id with no row changes nothing.
     */
    public void update(Object content,String _id,String type){
        ContentValues values=new ContentValues();
        values.put("content",gson.toJson(content));
        dbHelper.update(values,"_id=?",new String[]{_id},type);
        LogUtil.d("更新数据："+className+content);
    }

}
