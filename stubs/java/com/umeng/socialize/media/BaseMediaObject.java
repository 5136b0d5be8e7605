// Stand-in for UMeng share (com.umeng.socialize): not served by any registry here; only the members this app calls.
package com.umeng.socialize.media;

/**
 * What every shared item may carry: a link, a title, a description and a thumbnail. The system
 * share sheet shows no thumbnail, so that one is not kept.
 */
public abstract class BaseMediaObject {
    protected String url;
    protected String title;
    protected String description;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setThumb(UMImage thumb) {
    }

    public String toUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }
}
