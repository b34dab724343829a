package com.openfeint.api.ui;

import android.content.Context;
import android.widget.Toast;

import com.openfeint.api.OpenFeint;

/**
 * Stand-in for the OpenFeint dashboard: opening a page shows a toast naming it.
 */
public class Dashboard {
	public static void openAchievements() {
		open("Achievements");
	}

	public static void openLeaderboards() {
		open("Leaderboards");
	}

	private static void open(String page) {
		Context context = OpenFeint.getContext();
		if (context == null)
			throw new IllegalStateException("OpenFeint is not initialized");
		Toast.makeText(context, page, Toast.LENGTH_SHORT).show();
	}
}
