/*
 * Serializable holder for a question's text, three options, answer, feedback, and image and audio
 * as strings and ints.
 */
package com.bravotix.android.quizcam.bean;

import java.io.Serializable;

public class QuestionDetail implements Serializable {
    public String id,level_id,Question,Option1,Option2,Option3,Answer,Feedback;
    public String Image,iconImagepath,Question_audio;
    public int image,audio;
}
