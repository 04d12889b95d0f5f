/*
 * Serializable question holder with the answer and options stored twice, as String fields (Answer,
 * Option1 to 3) and int fields (answer, option1 to 3), which Java keeps apart by case, plus
 * question audio and option file names.
 */
package com.bravotix.android.quizcam.bean;

import java.io.Serializable;

public class QuestionDetailMulti implements Serializable {
    public String id,level_id,Question,Answer,Feedback,Option1,Option2,Option3;
    public int answer;
    public int option1;
    public int option2;
    public int option3;

    public String Question_audio;
    public int audio;
    public String opt1Fname;
    public String opt2Fname;
    public String opt3Fname;
    public String opt4Fans;

}
