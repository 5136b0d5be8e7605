// Stand-in for Matisse (com.zhihu.matisse): not served by any registry here; only the members this app calls.
package com.zhihu.matisse.engine.impl;

/**
 * The thumbnail loader of the picker. The stand-in hands picking to the system's picker, which
 * draws its own thumbnails, so this engine has nothing to load.
 */
public class GlideEngine {
}
