/*
 * Has the same fields as QuestionDetailMulti in another order, but is a separate Serializable
 * type; neither class converts to the other.
 */
package com.bravotix.android.quizcam.bean;

import java.io.Serializable;

public class QuestionDetailMultiNufi implements Serializable {
    public String id,level_id,Question,Option1,Option2,Option3,Answer,Feedback;
    public int answer,option1,option2,option3;
    public String Question_audio;
    public int audio;
    public String opt1Fname;
    public String opt2Fname;
    public String opt3Fname;
    public String opt4Fans;

}
