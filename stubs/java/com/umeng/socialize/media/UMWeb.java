// Stand-in for UMeng share (com.umeng.socialize): not served by any registry here; only the members this app calls.
package com.umeng.socialize.media;

/**
 * A web page to share: its link, title, description and thumbnail.
 */
public class UMWeb extends BaseMediaObject {

    public UMWeb(String url) {
        this.url = url;
    }
}
