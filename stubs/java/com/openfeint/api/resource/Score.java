/*
 * Best scores live in memory only, unlike OpenFeint, which submits scores online.
 */
package com.openfeint.api.resource;

import java.util.HashMap;
import java.util.Map;

import com.openfeint.api.OpenFeint;

/**
 * Stand-in for an OpenFeint score: submitting keeps the best score of each leaderboard in memory.
 */
public class Score {
	private static final Map<String, Long> best = new HashMap<String, Long>();
	public final long score;
	public final byte[] blob;

	public abstract static class SubmitToCB {
		public abstract void onSuccess(boolean newHighScore);
		public abstract void onFailure(String exceptionMessage);
	}

	public Score(long score, byte[] blob) {
		this.score = score;
		this.blob = blob;
	}

	public void submitTo(Leaderboard leaderboard, SubmitToCB cb) {
		if (OpenFeint.getContext() == null) {
			cb.onFailure("OpenFeint is not initialized");
			return;
		}
		Long old = best.get(leaderboard.resourceID);
		boolean newHighScore = old == null || score > old;
		if (newHighScore)
			best.put(leaderboard.resourceID, score);
		cb.onSuccess(newHighScore);
	}
}
