/*
 * Declares an empty public class with no members.
 */
package cn.mitanor.utils.permission;

public class ddddd {
}
