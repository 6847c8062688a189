package com.zenroro.b2b;

/**
 * The build's constants (what the Android build would generate): the product flavour this app is built as.
 */
public final class BuildConfig {

    public static final String FLAVOR = "nnnow";

    private BuildConfig() {
    }
}
