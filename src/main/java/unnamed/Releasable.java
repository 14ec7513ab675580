package unnamed;

/** The releasable side Subscriber joins (nothing calls a member of it). */
public interface Releasable {
}
