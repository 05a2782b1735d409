/*
 * Holds a survey's catalog list and question list. CatalogsBean groups questions and tracks a
 * progress percentage, and QuestionsBean describes one question. The only logic is setProgress,
 * which turns an answered count into percentage text by dividing by maxProgress, so maxProgress
 * must already be set on the same object. setMaxProgress does not redo that division, so changing
 * the total needs a fresh setProgress call.
 */
package com.tordania.bean.home.survey;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

public class SurveySubjectBean implements Serializable {

    /**
     * Both lists are null until set and are held without copying.
     */
    private List<CatalogsBean> catalogs;
    private List<QuestionsBean> questions;

    public List<CatalogsBean> getCatalogs() {
        return catalogs;
    }

    public void setCatalogs(List<CatalogsBean> catalogs) {
        this.catalogs = catalogs;
    }

    public List<QuestionsBean> getQuestions() {
        return questions;
    }

    public void setQuestions(List<QuestionsBean> questions) {
        this.questions = questions;
    }

    public static class CatalogsBean implements Serializable {

        private String id;
        private int index;
        private String name;
        /**
         * Held as text such as "37%", not as the count; getProgress returns this text.
         */
        private String progress;
        /**
         * The denominator for setProgress. At 0, which is the default, setProgress yields "0%"
         * instead of dividing by zero.
         */
        private int maxProgress;
        private String surveyDataId;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getProgress() {
            return progress;
        }

        //按已答题数和总题数记成百分比（缓存里的百分比文字不读回，打开问卷时重算）
        @JSONField(deserialize = false)
        public void setProgress(int progress) {
            // Multiply, then divide, both in int, then append "%", because * and / bind tighter
            // than +. With maxProgress 8 and progress 3, 3 * 100 / 8 is 37 after truncation,
            // giving "37%"; dividing first would give 0. Nothing clamps the result, so 10 of 8
            // gives "125%" and -3 of 8 gives "-37%".
            this.progress = maxProgress == 0 ? "0%" : progress * 100 / maxProgress + "%";
        }

        public int getMaxProgress() {
            return maxProgress;
        }

        /**
         * Does not recompute progress. Call setProgress again after changing this, or the text
         * keeps the old ratio.
         */
        public void setMaxProgress(int maxProgress) {
            this.maxProgress = maxProgress;
        }

        public String getSurveyDataId() {
            return surveyDataId;
        }

        public void setSurveyDataId(String surveyDataId) {
            this.surveyDataId = surveyDataId;
        }
    }

    /**
     * The same question fields as SurveyBean without its local and answer extras; nothing in this
     * class converts between the two.
     */
    public static class QuestionsBean implements Serializable {

        private String catalogId;
        private int type;
        /**
         * Primitive, so a missing order reads as 0.
         */
        private int order;
        private String question;
        private String surveyDataId;
        private String code;
        private String surveyInfoId;
        private String surveyId;
        private String answers;
        private String value;

        public String getCatalogId() {
            return catalogId;
        }

        public void setCatalogId(String catalogId) {
            this.catalogId = catalogId;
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
    }
}
