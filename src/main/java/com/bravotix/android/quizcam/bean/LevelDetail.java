/*
 * Holds a level's id and name with its int category id and image.
 */
package com.bravotix.android.quizcam.bean;

public class LevelDetail {
    public String level_id,level_name;
    public int cat_id,image;
}
