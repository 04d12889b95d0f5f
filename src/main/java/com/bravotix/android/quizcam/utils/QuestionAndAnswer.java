package com.bravotix.android.quizcam.utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class QuestionAndAnswer {

	public int id;
	public String explanation;
	public String question;
	public String answer;
	public String selectedAnswer;
	public int selectedId = -1;
	ArrayList<QuestionAndAnswer> quizList = new ArrayList<QuestionAndAnswer>();

	/**
	 * List of possible answers, including the correct one. Used for multiple
	 * choice question.
	 */
	public List<String> allAnswers;

	public QuestionAndAnswer() {
		super();
	}

	/**
	 * 
	 * @param answer
	 *            -> Correct answer
	 * @param distractors
	 *            -> Wrong answers
	 */
	public QuestionAndAnswer(int id, String explanation, String question,
			String answer, List<String> distractors) {
		this.id = id;
		this.explanation = explanation;
		this.question = question;
		this.answer = answer;
		// Copies the distractors, so the caller's list is left unchanged when the answer is added
		// and shuffled.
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
		// Comparison ignores case and surrounding spaces; selectedAnswer must be set first or this
		// throws.
		return answer.toLowerCase().trim()
				.equals(selectedAnswer.toLowerCase().trim());
	}

	/**
	 * Function to prepare and get questions for a particular
	 * level(game_level).
	 * 
	 * @param game_level
	 *            -> Level for which questions to be returned
	 * @return -> Shuffled question list for a particular level
	 */
	public ArrayList<QuestionAndAnswer> getQuestionByGameLevel(int game_level, String language) {
		// language is the id string "1", "2" or "3"; a game_level of 0 or less loads all levels.
		quizList = Global.dataBaseHandler.getQuestionList(language, game_level);
		// shuffle questions
		Collections.shuffle(quizList);

		// return list
		return quizList;
	}
}
