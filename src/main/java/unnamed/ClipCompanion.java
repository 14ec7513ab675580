package unnamed;

/** Clip's companion object. */
public final class ClipCompanion {
}
