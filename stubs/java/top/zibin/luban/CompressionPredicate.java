// Stand-in for Luban (top.zibin.luban): not served by any registry here; only the members this app calls.
package top.zibin.luban;

/**
 * Whether the image at path may be compressed; when false it is handed back as it is.
 */
public interface CompressionPredicate {
    boolean apply(String path);
}
