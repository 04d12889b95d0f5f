/*
 * Holds a category's id and name, plus an int image value.
 */
package com.bravotix.android.quizcam.bean;

public class CategoryDetail {
    public String category_id,name;
    public int image;
}
