package app.util;

/**
 * A holder class that cannot be instantiated
 */
public final class AppUtils
{
  /**
   * Prevents the constructor call
   */
  private AppUtils()
  {
    // No-op
  }
}
