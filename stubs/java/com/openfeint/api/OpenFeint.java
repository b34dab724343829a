package com.openfeint.api;

import android.content.Context;

/**
 * Stand-in for the OpenFeint game network's entry point. There is no server: initializing keeps
 * the context and settings, and the dashboard, scores and achievements work on this machine.
 */
public class OpenFeint {
	private static Context context;
	private static OpenFeintSettings settings;

	public static void initializeWithoutLoggingIn(Context context, OpenFeintSettings settings,
			OpenFeintDelegate delegate) {
		OpenFeint.context = context;
		OpenFeint.settings = settings;
	}

	/** The context given at initialization, or null before it. */
	public static Context getContext() {
		return context;
	}
}
