package com.bravotix.android.quizcam;

public class QuizMixGameActivity extends ActivityBase {
}
