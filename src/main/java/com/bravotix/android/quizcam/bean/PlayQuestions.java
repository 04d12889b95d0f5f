/*
 * Gathers one question's data with its answers in two forms: int fields (rightans, wrongAns1 to 3)
 * and String fields (rightansSingle, wrongAnsSingle1 to 3), plus option file names. Any field left
 * unset keeps its Java default: null, 0 or false.
 */
package com.bravotix.android.quizcam.bean;

public class PlayQuestions {
    public String id;
    public String question;

    public int iconImage;

    public String feedback;
    public String iconImagepath;

    public boolean isDouble;
    public int audio;
    public String Question_audio;

    public int rightans;
    public int wrongAns1;
    public int wrongAns2;
    public int wrongAns3;

    public String rightansSingle;
    public String wrongAnsSingle1;
    public String wrongAnsSingle2;
    public String wrongAnsSingle3;

    public String opt1Fname;
    public String opt2Fname;
    public String opt3Fname;
    public String opt4Fans;

}
