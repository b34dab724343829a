/*
 * Unlocks live in memory only, unlike OpenFeint, which records them online.
 */
package com.openfeint.api.resource;

import java.util.HashSet;
import java.util.Set;

import com.openfeint.api.OpenFeint;

/**
 * Stand-in for an OpenFeint achievement: unlocking keeps the unlocked ids in memory.
 */
public class Achievement {
	private static final Set<String> unlocked = new HashSet<String>();
	public final String resourceID;

	public abstract static class UnlockCB {
		public abstract void onSuccess(boolean newUnlock);
		public abstract void onFailure(String exceptionMessage);
	}

	public Achievement(String resourceID) {
		this.resourceID = resourceID;
	}

	public void unlock(UnlockCB cb) {
		if (OpenFeint.getContext() == null) {
			cb.onFailure("OpenFeint is not initialized");
			return;
		}
		cb.onSuccess(unlocked.add(resourceID));
	}
}
