/*
 * Holds a category id, its name in English, French and Nufi, and an int image.
 */
package com.bravotix.android.quizcam.bean;

public class CategoryDetailInsert {
    public String category_id,English,French,Nufi;
    public int image;
}
