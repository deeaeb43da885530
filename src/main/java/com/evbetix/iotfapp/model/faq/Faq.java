/*
 * Question-and-answer pair held as Spanned, so styling spans attached to the text stay with it
 * rather than being reduced to plain strings.
 */
package com.evbetix.iotfapp.model.faq;

import android.text.Spanned;

public class Faq {
    private Spanned answer;
    private Spanned question;

    /**
     * The question comes first here, although answer is declared first among the fields.
     */
    public Faq(Spanned question, Spanned answer) {
        this.question = question;
        this.answer = answer;
    }

    public Spanned getAnswer() {
        return this.answer;
    }

    public Spanned getQuestion() {
        return this.question;
    }

    public void setAnswer(Spanned answer) {
        this.answer = answer;
    }

    public void setQuestion(Spanned question) {
        this.question = question;
    }
}
