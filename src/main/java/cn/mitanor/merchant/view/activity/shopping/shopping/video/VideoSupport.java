/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package cn.mitanor.merchant.view.activity.shopping.shopping.video;

public class VideoSupport {
}
