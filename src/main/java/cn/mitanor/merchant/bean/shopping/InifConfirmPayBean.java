/*
 * Declares an empty type with no fields or methods of its own.
 */
package cn.mitanor.merchant.bean.shopping;

public class InifConfirmPayBean {
}
