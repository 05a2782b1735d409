/*
 * Pairs a member id with a list of card settings, each made only of sequence, showed and type.
 */
package com.tordania.health.bean;

import java.util.List;

public class HealthItemListParam {

    private String memberId;
    /**
     * CardBean here resolves to the nested class below, not HealthDataBean.CardBean, so a list
     * taken from HealthDataBean cannot be passed to setCardList without converting each entry.
     */
    private List<CardBean> cardList;

    public String getMemberId() {
        return memberId;
    }

    public List<CardBean> getCardList() {
        return cardList;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setCardList(List<CardBean> cardList) {
        this.cardList = cardList;
    }

    /**
     * Holds just three int fields; unlike HealthDataBean.CardBean it has no cardId, name, unit or
     * value.
     */
    public static class CardBean {

        private int sequence;
        private int showed;
        private int type;

        public int getSequence() {
            return sequence;
        }

        public int getShowed() {
            return showed;
        }

        public int getType() {
            return type;
        }

        public void setSequence(int sequence) {
            this.sequence = sequence;
        }

        public void setShowed(int showed) {
            this.showed = showed;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
