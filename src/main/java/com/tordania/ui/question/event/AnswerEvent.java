/*
 * Carries one answer for the question identified by id, posted by the question fragment on the
 * EventBus.
 */
package com.tordania.ui.question.event;

public class AnswerEvent {
    public long id;
    public String showText;
    public double score;
    public String value;

    public AnswerEvent(long id, String showText, double score, String value) {
        this.id = id;
        this.value = value;
        this.showText = showText;
        this.score = score;
    }

    /**
     * Leaves showText null and score 0.0; the fragment posts this form for typed answers.
     */
    public AnswerEvent(long id, String value) {
        this.id = id;
        this.value = value;
    }

    @Override
    public String toString() {
        return "AnswerEvent{" +
                "id=" + id +
                ", value='" + value + '\'' +
                ", showText='" + showText + '\'' +
                ", score=" + score +
                '}';
    }
}
