package com.zenvevan.happystars;

public final class BuildConfig {
	public final static boolean DEBUG = false;
}
