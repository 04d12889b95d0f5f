/*
 * Pairs a language id with its name, both as strings.
 */
package com.bravotix.android.quizcam.bean;

public class LanguageDetails {
    public String language_id,language_name;
}
