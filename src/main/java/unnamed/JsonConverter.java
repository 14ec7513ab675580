package unnamed;

/**
 * The JSON converter PreferenceUtils makes when it loads. No caller in the tree converts anything
 * with it, so it has no members.
 */
public final class JsonConverter {
}
