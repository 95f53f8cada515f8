/*
 * Gives the back-stack listener's default methods as static calls that take the listener first;
 * every body is empty, so each call returns at once and changes neither the listener nor the
 * fragment manager.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.fragment;

import androidx.activity.BackEventCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * What FragmentManager.OnBackStackChangedListener's default methods do: nothing.
 */
public final class BackStackDefaults {
    /**
     * Holds only static members, so it is never instantiated.
     */
    private BackStackDefaults() {
    }

    public static void onBackStackChangeCancelled(FragmentManager.OnBackStackChangedListener listener) {
    }

    /**
     * fragment and isPop are ignored, so pops and pushes are treated alike.
     */
    public static void onBackStackChangeCommitted(FragmentManager.OnBackStackChangedListener listener, Fragment fragment, boolean isPop) {
    }

    public static void onBackStackChangeProgressed(FragmentManager.OnBackStackChangedListener listener, BackEventCompat backEvent) {
    }

    public static void onBackStackChangeStarted(FragmentManager.OnBackStackChangedListener listener, Fragment fragment, boolean isPop) {
    }
}
