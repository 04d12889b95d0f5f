/*
 * Carries one question entry in several forms: plain text fields, the Single variants and an int
 * answerMulti, with the boolean flags text, single and multi. The constructor sets every field
 * once and getters read them back, though the fields stay public.
 */
package com.bravotix.android.quizcam.bean;

public class QuestionDictionary {

    /**
     * question and Question are separate fields differing only in case; the constructor sets both,
     * but only question has a getter, as does Feedback.
     */
    public String answer,AnswerSingle,explanation,question,Question,FeedbackSingle,QuestionSingle,Feedback;
    public int answerMulti,image;
    /**
     * These flags are package-private, so other packages read them only through isText, isSingle
     * and isMulti.
     */
    boolean single,multi,text;

    /**
     * Parameter order differs from field order, and many parameters sit side by side as Strings,
     * so swapped String arguments still compile; answerMulti is the sixth argument and image the
     * ninth.
     */
    public QuestionDictionary(String answer,String explanation,String question,String Feedback,
                              String Question,int answerMulti,String AnswerSingle,
                              String FeedbackSingle,int image,String QuestionSingle,
                              boolean text,boolean single, boolean multi
    )
    {
        this.answer=answer;
        this.explanation=explanation;
        this.question=question;
        this.Feedback=Feedback;
        this.Question=Question;
        this.answerMulti=answerMulti;
        this.AnswerSingle=AnswerSingle;
        this.FeedbackSingle=FeedbackSingle;
        this.image=image;
        this.text=text;
        this.QuestionSingle=QuestionSingle;
        this.single= single;
        this.multi=multi;

    }

    public String getQuestionSingle() {
        return QuestionSingle;
    }

    public String getAnswer() {
        return answer;
    }

    public String getExplanation() {
        return explanation;
    }

    public String getQuestion() {
        return question;
    }

    public int getAnswerMulti() {
        return answerMulti;
    }

    public String getAnswerSingle() {
        return AnswerSingle;
    }

    public String getFeedbackSingle() {
        return FeedbackSingle;
    }

    public int getImage() {
        return image;
    }

    public boolean isText() {
        return text;
    }

    public boolean isSingle() {
        return single;
    }

    public boolean isMulti() {
        return multi;
    }

    public String getFeedback() {
        return Feedback;
    }
}
