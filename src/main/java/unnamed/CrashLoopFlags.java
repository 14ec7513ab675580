/*
 * Static holders for crash-loop flag definitions. Each boolean flag is built by aw9.a with a
 * default of false, and each count flag by aw9.b with a default of -1. All keys share the gads
 * prefix and the v3 suffix.
 */
package unnamed;

/** Flags by which to enable crash loop tracking. */
public abstract class CrashLoopFlags {

  public static final aw9 AlwaysEnableCrashLoopCounter =
      aw9.a("gads:always_enable_crash_loop_counter_v3:enabled", false);
  public static final aw9 CrashLoopStatsSignal =
      aw9.a("gads:crash_loop_stats_signal_v3:enabled", false);
  public static final aw9 CrashWithoutFlagWriteCount =
      aw9.a("gads:crash_without_flag_write_count_v3:enabled", false);
  /**
   * aw9.b takes the default first and the key second, which is the reverse of the argument order
   * used by aw9.a.
   */
  public static final aw9 CrashWithoutWriteResetCount =
      aw9.b(-1L, "gads:crash_without_write_reset_v3:count");
  public static final aw9 InitWithoutFlagWriteCount =
      aw9.a("gads:init_without_flag_write_count_v3:enabled", false);
  public static final aw9 InitWithoutWriteResetCount =
      aw9.b(-1L, "gads:init_without_write_reset_v3:count");
  public static final aw9 ResetAppSettings =
      aw9.a("gads:reset_app_settings_v3:enabled", false);
  public static final aw9 ResetCountsOnFailureService =
      aw9.a("gads:reset_counts_on_failure_service_v3:enabled", false);
  public static final aw9 ResetCountsOnLocalFlagSave =
      aw9.a("gads:reset_counts_on_local_flag_save_v3:enabled", false);
  public static final aw9 ResetCountsOnSuccessfulService =
      aw9.a("gads:reset_counts_on_successful_service_v3:enabled", false);
}
