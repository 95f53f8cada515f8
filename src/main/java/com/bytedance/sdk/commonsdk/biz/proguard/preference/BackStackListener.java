/*
 * Back-stack listener tied to one preference header fragment. Four change callbacks (started,
 * progressed, committed, cancelled) pass this listener and their arguments to BackStackDefaults.
 * Only a finished back-stack change reaches the fragment-specific step, where onBackStackChanged
 * asks HeaderBackCallback to update for the stored header fragment.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.preference;

import androidx.activity.BackEventCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.preference.PreferenceHeaderFragmentCompat;

import com.bytedance.sdk.commonsdk.biz.proguard.fragment.BackStackDefaults;

public final class BackStackListener implements FragmentManager.OnBackStackChangedListener {

    /**
     * Set once in the constructor and passed to HeaderBackCallback.update on every completed
     * back-stack change.
     */
    public final PreferenceHeaderFragmentCompat headerFragment;

    public BackStackListener(PreferenceHeaderFragmentCompat headerFragment) {
        this.headerFragment = headerFragment;
    }

    @Override
    public void onBackStackChangeCancelled() {
        BackStackDefaults.onBackStackChangeCancelled(this);
    }

    @Override
    public void onBackStackChangeCommitted(Fragment fragment, boolean isPop) {
        BackStackDefaults.onBackStackChangeCommitted(this, fragment, isPop);
    }

    @Override
    public void onBackStackChangeProgressed(BackEventCompat backEvent) {
        BackStackDefaults.onBackStackChangeProgressed(this, backEvent);
    }

    @Override
    public void onBackStackChangeStarted(Fragment fragment, boolean isPop) {
        BackStackDefaults.onBackStackChangeStarted(this, fragment, isPop);
    }

    @Override
    public final void onBackStackChanged() {
        // Runs after each back-stack change completes, so the update sees the fragment manager's
        // new state.
        HeaderBackCallback.update(this.headerFragment);
    }
}
