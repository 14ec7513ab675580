/*
 * Groups five fixed int flag constants that other code can refer to by name.
 */
package android.view.config;

public final class ConfigFlags {
  public static final int FLAG_ONE = 925129700;
  public static final int FLAG_TWO = 1046218492;
  public static final int FLAG_THREE = -1715870763;
  public static final int FLAG_FOUR = 1025614151;
  public static final int FLAG_FIVE = 1849646647;
}
