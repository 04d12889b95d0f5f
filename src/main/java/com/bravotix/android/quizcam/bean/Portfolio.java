/*
 * Groups a title, a url and an int imageName, all set by the constructor and still publicly
 * writable.
 */
package com.bravotix.android.quizcam.bean;

public class Portfolio {
  public   String title;
  public   String url;
  public  int imageName;
    public Portfolio(String title,String url,int imageName)
    {
        this.title=title;
        this.url=url;
        this.imageName=imageName;
    }
}
