package unnamed;

/** The receiving side Subscriber joins (nothing calls a member of it). */
public interface EventReceiver {
}
