/*
 * Exposes one custom permission name as a string constant through a nested holder class.
 */
package cn.mitanor.merchant;

/**
 * Manifest常量类。
 */
public final class Manifest {

  public static final class permission {
      public static final String JPUSH_MESSAGE = "cn.mitanor.merchant.permission.JPUSH_MESSAGE";
  }
}
