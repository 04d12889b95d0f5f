package com.bravotix.android.quizcam.utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class QuestionAndAnswerAudio {

	public int id;
	public String explanation;
	public String question;
	public String answer;
	public String audio_file;
	public String selectedAnswer;
	public int selectedId = -1;
	ArrayList<QuestionAndAnswerAudio> quizList = new ArrayList<QuestionAndAnswerAudio>();

	/**
	 * List of possible answers, including the correct one. Used for multiple
	 * choice question.
	 */
	public List<String> allAnswers;

	public QuestionAndAnswerAudio() {
		super();
	}

	public QuestionAndAnswerAudio(int id, String explanation, String audio_file, String question,
			String answer, List<String> distractors) {
		this.id = id;
		this.explanation = explanation;
		this.audio_file = audio_file;
		this.question = question;
		this.answer = answer;
		// Copies the distractors so adding and shuffling leaves the caller's list unchanged.
		allAnswers = new ArrayList<String>(distractors);

		allAnswers.add(answer);
		// shuffle
		Collections.shuffle(allAnswers);
	}

	/**
	 * Check if the selected answer is correct
	 * 
	 * @return true if the selected answer matches the correct answer
	 */
	public boolean isCorrect() {
		// Unlike the text version, this comparison is case-sensitive and only trims spaces;
		// selectedAnswer must be non-null.
		return answer.trim().equals(selectedAnswer.trim());
	}

	/**
	 * Function to prepare and get questions for a particular language and
	 * level.
	 * 
	 * @param game_level
	 *            -> Language id for which questions to be returned
	 * @param levelID
	 *            -> Level for which questions to be returned
	 * @return -> Shuffled question list
	 */
	public ArrayList<QuestionAndAnswerAudio> getQuestionByGameLevel(String game_level, String levelID){

		// game_level is the language id here; levelID must parse as an integer.
		quizList = Global.dataBaseHandler.getQuestionListAudio(game_level, levelID);
		
		Collections.shuffle(quizList);
		
		return quizList;
	}

}
