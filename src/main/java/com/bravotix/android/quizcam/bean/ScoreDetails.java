/*
 * Holds one category's classic and timer scores with a string flag. The constructor sets all four,
 * and getters read them; the fields are public, so they can also be changed directly.
 */
package com.bravotix.android.quizcam.bean;

public class ScoreDetails {

    public int cat_id;
    public int score_classic;
    public int score_timer;
    public String flag;

    /**
     * Both scores are ints taken as given, with no range check, so negative values are kept.
     */
    public ScoreDetails(int cat_id,int score_classic,int score_timer,String flag)
    {
        this.cat_id=cat_id;
        this.score_classic=score_classic;
        this.score_timer=score_timer;
        this.flag=flag;
    }
    public String getFlag() {
        return flag;
    }
    public int getCat_id() {
        return cat_id;
    }

    public int getScore_classic() {
        return score_classic;
    }

    public int getScore_timer() {
        return score_timer;
    }
}
