/*
 * Carries the number being called now; num reads 0 when unset, and 0 cannot be told apart from a
 * real 0.
 */
package com.tordania.ui.queue.bean;

/**
 * 排队推送：当前叫号
 */
public class QueueSocketBean {
    private int num; // 当前叫号号码

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
