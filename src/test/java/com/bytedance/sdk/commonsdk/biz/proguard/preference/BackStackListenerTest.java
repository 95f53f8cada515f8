/*
 * Checks that BackStackListener turns the header fragment's back-pressed callback off while the
 * child fragment manager has back-stack entries, and on again once the stack is empty. The header
 * is hosted without a view. The callback that its view setup would create is therefore put into
 * the private field by reflection before the listener is attached.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.preference;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceHeaderFragmentCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class BackStackListenerTest {

    /** A header fragment without a view, so that no sliding pane and no preference resources are needed. */
    public static class ViewlessHeader extends PreferenceHeaderFragmentCompat {
        @Override
        public PreferenceFragmentCompat onCreatePreferenceHeader() {
            // No header preference fragment is created.
            return null;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            return null;
        }

        /**
         * Left empty so the view-based setup, which would create the callback, never runs.
         */
        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
        }

        @Override
        public void onViewStateRestored(Bundle savedInstanceState) {
        }
    }

    @Test
    public void backCallbackIsEnabledExactlyWhenTheChildBackStackIsEmpty() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ViewlessHeader header = new ViewlessHeader();
        activity.getSupportFragmentManager().beginTransaction().add(header, "header").commitNow();
        // what the header's own onViewCreated would put there
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
            }
        };
        Field field = PreferenceHeaderFragmentCompat.class.getDeclaredField("onBackPressedCallback");
        field.setAccessible(true);
        field.set(header, callback);
        FragmentManager children = header.getChildFragmentManager();
        children.addOnBackStackChangedListener(new BackStackListener(header));

        // commit is asynchronous; executePendingTransactions runs it, and with it the back-stack
        // listener, before the assertion.
        children.beginTransaction().add(new Fragment(), "detail").addToBackStack(null).commit();
        children.executePendingTransactions();
        assertFalse(callback.isEnabled());

        // Popping the only entry empties the stack, which re-enables the callback.
        children.popBackStackImmediate();
        assertTrue(callback.isEnabled());
    }
}
