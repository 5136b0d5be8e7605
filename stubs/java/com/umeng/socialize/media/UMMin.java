// Stand-in for UMeng share (com.umeng.socialize): not served by any registry here; only the members this app calls.
package com.umeng.socialize.media;

/**
 * A WeChat mini program page to share: the program's user name and page path, with a web link
 * for clients that can't open mini programs. The system share sheet can't open a mini program
 * either, so only the link is shared and the user name and path are not kept.
 */
public class UMMin extends BaseMediaObject {

    public UMMin(String url) {
        this.url = url;
    }

    public void setPath(String path) {
    }

    public void setUserName(String userName) {
    }
}
