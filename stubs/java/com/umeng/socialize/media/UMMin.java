// Stand-in for UMeng share (com.umeng.socialize): not served by any registry here; only the members this app calls.
package com.umeng.socialize.media;

/**
 * A WeChat mini program page to share: the program's user name and page path, with a web link
 * for clients that can't open mini programs.
 */
public class UMMin extends BaseMediaObject {
    private String path;
    private String userName;

    public UMMin(String url) {
        this.url = url;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
