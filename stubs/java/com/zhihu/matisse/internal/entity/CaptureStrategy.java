// Stand-in for Matisse (com.zhihu.matisse): not served by any registry here; only the members this app calls.
package com.zhihu.matisse.internal.entity;

/**
 * Where a photo taken with the camera goes: the public Pictures folder (isPublic) or the app's
 * own, in the sub-folder directory, shared with the camera through the FileProvider authority.
 */
public class CaptureStrategy {
    public final boolean isPublic;
    public final String authority;
    public final String directory;

    public CaptureStrategy(boolean isPublic, String authority, String directory) {
        this.isPublic = isPublic;
        this.authority = authority;
        this.directory = directory;
    }
}
