/*
 * Wraps one DataBean describing a health service's state, payment, closed flag, start and finish
 * dates and the days it stays viewable after expiry. Only the inner DataBean is Serializable, so
 * it, not the wrapper, is what can go through Java serialization.
 */
package com.tordania.ui.service.bean;

import java.io.Serializable;

/**
 * 健康服务状态
 */
public class ServiceStateBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * All fields are ints or strings, so the whole holder serializes with no custom handling.
     */
    public static class DataBean implements Serializable {
        /**
         * An unset state reads 0, which is one of the listed values, so a never-filled holder
         * looks like a real state.
         */
        private int state; // -1 未生成评估报告 0 待创建 1 审核中 2 服务中 3 已到期
        private int payState; // 0 未支付 1 已支付
        /**
         * Only 1 is named on the field; zero, the unset value, reads as not closed.
         */
        private int isClosed; // 1 已关闭
        private String start; // 服务开始日期
        private String finish; // 服务结束日期
        private int abort; // 到期后可查看的天数

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public int getPayState() {
            return payState;
        }

        public void setPayState(int payState) {
            this.payState = payState;
        }

        public int getIsClosed() {
            return isClosed;
        }

        public void setIsClosed(int isClosed) {
            this.isClosed = isClosed;
        }

        public String getStart() {
            return start;
        }

        public void setStart(String start) {
            this.start = start;
        }

        public String getFinish() {
            return finish;
        }

        public void setFinish(String finish) {
            this.finish = finish;
        }

        public int getAbort() {
            return abort;
        }

        public void setAbort(int abort) {
            this.abort = abort;
        }
    }
}
