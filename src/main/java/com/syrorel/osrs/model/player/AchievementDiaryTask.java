/*
 * Defines a single diary task as a description paired with a Difficulty, serializable and
 * comparable, with an accessor pair for the diary Name it belongs to.
 */
package com.syrorel.osrs.model.player;

import java.io.Serializable;

/**
 * An achievement diary task.
 *
 */
public class AchievementDiaryTask implements Comparable, Serializable {

	/**
	 * Fixed so that saved tasks keep their serialized identity across compatible edits to the
	 * class.
	 */
	public static final long serialVersionUID = 20181129L;

	/**
	 * Each difficulty gives its display text through getNameAsText.
	 */
	public enum Difficulty {
		;

		public String getNameAsText() {
			throw new RuntimeException();
		}
	}

	public String description;
	public Difficulty difficulty;

	public AchievementDiaryTask(String description, Difficulty difficulty) {
		throw new RuntimeException();
	}

	@Override
	public boolean equals(Object other) {
		throw new RuntimeException();
	}

	@Override
	public int hashCode() {
		throw new RuntimeException();
	}

	/**
	 * Because the class implements raw Comparable, this typed method is only an overload; sorting
	 * through Comparable calls compareTo(Object) below.
	 */
	public int compareTo(AchievementDiaryTask other) {
		throw new RuntimeException();
	}

	public AchievementDiary.Name getDiaryName() {
		throw new RuntimeException();
	}

	public void setDiaryName(AchievementDiary.Name diaryName) {
		throw new RuntimeException();
	}

	/**
	 * The method Comparable actually requires when the interface is raw, so its argument arrives
	 * as a plain Object.
	 */
	@Override
	public int compareTo(Object other) {
		throw new RuntimeException();
	}

}
