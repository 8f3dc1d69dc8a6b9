/*
 * A headless, retained fragment that gives an activity a string-keyed map of values which survives
 * activity recreation. getInstance finds it by tag or adds a new one. Values are handed over once,
 * because takeState removes what it returns.
 */
package com.bririvia.wutopon.conversation;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import java.util.HashMap;
import java.util.Map;

public class RetainedStateFragment extends Fragment {
    private static final String FRAGMENT_TAG = RetainedStateFragment.class.getName();

    private Map<String, Object> stateMap;

    public static RetainedStateFragment getInstance(FragmentActivity activity) {
        FragmentManager fm = activity.getSupportFragmentManager();
        RetainedStateFragment contextFragment = (RetainedStateFragment)fm.findFragmentByTag(FRAGMENT_TAG);
        if (contextFragment == null) {
            contextFragment = new RetainedStateFragment();
            // commit only schedules the add, so until it runs, findFragmentByTag cannot see this
            // instance.
            fm.beginTransaction().add(contextFragment, FRAGMENT_TAG).commit();
        }
        return contextFragment;
    }

    public RetainedStateFragment() {
        stateMap = new HashMap<String, Object>();
    }

    /**
     * Returns null for an absent name, and a second take of the same name also returns null. The
     * cast is unchecked, so a wrong T fails with ClassCastException where the caller uses the
     * value.
     */
    public <T> T takeState(String stateName) {
        return (T)stateMap.remove(stateName);
    }

    public void putState(String stateName, Object stateValue) {
        stateMap.put(stateName, stateValue);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining keeps this instance and its map across configuration changes, so onDestroy,
        // which clears the map, runs only when the activity is finally destroyed.
        setRetainInstance(true);
        setUserVisibleHint(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stateMap.clear();
    }
}
