// Stand-in for Luban (top.zibin.luban): not served by any registry here; only the members this app calls.
package top.zibin.luban;

import java.io.File;

/**
 * Called on the main thread for each image: onStart, then onSuccess with the compressed file (or
 * the original when it is not compressed) or onError.
 */
public interface OnCompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
