/*
 * Reaches the back-press callback that a preference header fragment keeps private and switches it
 * according to the size of the fragment's child back stack.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.preference;

import androidx.activity.OnBackPressedCallback;
import androidx.preference.PreferenceHeaderFragmentCompat;

import java.lang.reflect.Field;

/**
 * The header fragment's back callback, which androidx.preference keeps in a private field.
 */
final class HeaderBackCallback {
    private HeaderBackCallback() {
    }

    /**
     * Enables the callback exactly when the fragment's child back stack is empty, as the
     * library's own back-stack listener does.
     */
    static void update(PreferenceHeaderFragmentCompat fragment) {
        OnBackPressedCallback callback;
        try {
            Field field = PreferenceHeaderFragmentCompat.class.getDeclaredField("onBackPressedCallback");
            // The field is private, so access checks are lifted before get.
            field.setAccessible(true);
            callback = (OnBackPressedCallback) field.get(fragment);
        } catch (ReflectiveOperationException e) {
            // A missing or unreadable field becomes an unchecked exception instead of being
            // skipped without notice.
            throw new IllegalStateException(e);
        }
        // For example, zero child entries enables the callback, and one or more disables it.
        callback.setEnabled(fragment.getChildFragmentManager().getBackStackEntryCount() == 0);
    }
}
