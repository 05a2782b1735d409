/*
 * Holds one survey question and its answer state in a flat, Serializable form. It carries ids that
 * tie the question to a catalog, a survey and a data record, along with the question text and
 * type, the answer strings and an optional list of FAnswerData choices. Its fields repeat those of
 * SurveySubjectBean.QuestionsBean and add _id, catalogsBeanList, result, index and fAnswerDatas.
 * DaoSurveyBean keeps a list of these objects.
 */
package com.tordania.bean.home.survey;

import java.io.Serializable;
import java.util.List;

public class SurveyBean implements Serializable {

    /**
     * Boxed, so null until assigned.
     */
    private Integer _id;
    private String catalogId;
    /**
     * Holds SurveySubjectBean.CatalogsBean entries, so each entry carries its own progress text as
     * computed by CatalogsBean.setProgress.
     */
    private List<SurveySubjectBean.CatalogsBean> catalogsBeanList;
    private int type;
    /**
     * Primitive, so an unset order reads as 0 and cannot be told apart from a real 0.
     */
    private int order;
    private String question;
    private String surveyDataId;
    private String code;
    private String surveyInfoId;
    private String surveyId;
    /**
     * answers, value and result are three separate strings, and this class neither parses them nor
     * keeps them in agreement.
     */
    private String answers;
    private String value;
    private String result;
    /**
     * Starts at 0 when never set.
     */
    private int index;
    /**
     * Null until set; nothing here fills it from answers or value.
     */
    private List<FAnswerData> fAnswerDatas;

    public Integer get_id() {
        return _id;
    }

    public void set_id(Integer _id) {
        this._id = _id;
    }

    public String getCatalogId() {
        return catalogId;
    }

    public void setCatalogId(String catalogId) {
        this.catalogId = catalogId;
    }

    public List<SurveySubjectBean.CatalogsBean> getCatalogsBeanList() {
        return catalogsBeanList;
    }

    public void setCatalogsBeanList(List<SurveySubjectBean.CatalogsBean> catalogsBeanList) {
        this.catalogsBeanList = catalogsBeanList;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getSurveyDataId() {
        return surveyDataId;
    }

    public void setSurveyDataId(String surveyDataId) {
        this.surveyDataId = surveyDataId;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getSurveyInfoId() {
        return surveyInfoId;
    }

    public void setSurveyInfoId(String surveyInfoId) {
        this.surveyInfoId = surveyInfoId;
    }

    public String getSurveyId() {
        return surveyId;
    }

    public void setSurveyId(String surveyId) {
        this.surveyId = surveyId;
    }

    public String getAnswers() {
        return answers;
    }

    public void setAnswers(String answers) {
        this.answers = answers;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public List<FAnswerData> getfAnswerDatas() {
        return fAnswerDatas;
    }

    public void setfAnswerDatas(List<FAnswerData> fAnswerDatas) {
        this.fAnswerDatas = fAnswerDatas;
    }

    /**
     * One choice for a question: an int no, plus value and text strings kept side by side.
     */
    public static class FAnswerData implements Serializable {

        /**
         * Starts at 0 if not set; no ordering or uniqueness among choices is enforced.
         */
        private int no;
        private String value;
        private String text;

        public int getNo() {
            return no;
        }

        public void setNo(int no) {
            this.no = no;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }
    }
}
