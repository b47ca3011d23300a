/*
 * Shows a preference screen for the slide text stored under key_slide_text in the default shared
 * preferences, and keeps the edit preference's text and title equal to the stored value. onCreate
 * loads the XML, seeds both values from storage and then registers a listener that mirrors later
 * changes; onDestroy unregisters the listener.
 */
package com.drarotra.main.main;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.EditTextPreference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;

import com.kunkun.passcode.R;

public class ChangeTextActivity extends PreferenceActivity {

    EditTextPreference textPreference;
    /**
     * Kept in a field so the same instance can be unregistered in onDestroy; SharedPreferences
     * keeps only weak references to listeners, so a local listener could be collected.
     */
    SharedPreferences.OnSharedPreferenceChangeListener preferenceListener =
            new SharedPreferences.OnSharedPreferenceChangeListener() {
                @Override
                public void onSharedPreferenceChanged(
                        SharedPreferences prefs, String key) {
                    // Other keys are ignored; an absent value reads as an empty string, so the
                    // title becomes blank rather than null.
                    if (key.equals("key_slide_text")) {
                        textPreference.setText(prefs.getString(
                                "key_slide_text",""));
                        textPreference.setTitle(prefs.getString(
                                "key_slide_text",""));
                    }
                }
            };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.pref_set_text);
        String slideText = PreferenceManager.getDefaultSharedPreferences(
                this).getString("key_slide_text", "");
        // Must run after addPreferencesFromResource, which creates this preference from the XML.
        textPreference = (EditTextPreference)
                findPreference("key_slide_text");
        textPreference.setText(slideText);
        textPreference.setTitle(slideText);
        PreferenceManager.getDefaultSharedPreferences(this)
                .registerOnSharedPreferenceChangeListener(preferenceListener);
    }

    @Override
    protected void onDestroy() {
        PreferenceManager.getDefaultSharedPreferences(this)
                .unregisterOnSharedPreferenceChangeListener(preferenceListener);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }
}
