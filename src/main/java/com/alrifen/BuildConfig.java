package com.alrifen;

/**
 * Written by hand: no Android Gradle build generates it here. Holds what the code reads.
 */
public final class BuildConfig {
    // release date shown on the login screen
    public static final java.util.Date buildTime = new java.util.Date(1785542400000L);
}
