/*
 * Returns a fixed experiment name and class name to MessageRepositoryBase, which is built with 0.
 * getInstance creates one shared instance lazily.
 */
package unnamed;

/**
 * Firebase Perf flag for the app start TTID experiment.
 */
public final class AppStartTtidExperiment extends MessageRepositoryBase {

  public static AppStartTtidExperiment instance;

  public AppStartTtidExperiment() {
    super(0);
  }

  /**
   * Synchronized, so two threads calling this first cannot each create an instance.
   */
  public static synchronized AppStartTtidExperiment getInstance() {
    if (instance == null) {
      instance = new AppStartTtidExperiment();
    }
    return instance;
  }

  @Override
  public final String getExperimentName() {
    return "experiment_app_start_ttid";
  }

  @Override
  public final String getExperimentClassName() {
    return "com.google.firebase.perf.ExperimentTTID";
  }
}
