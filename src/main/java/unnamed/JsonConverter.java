package unnamed;

/**
 * Made once when PreferenceUtils loads; nothing else in the first commit names it and it has no
 * members of its own.
 */
public final class JsonConverter {
}
