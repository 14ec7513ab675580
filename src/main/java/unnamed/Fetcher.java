package unnamed;

/** A receiver of ActionDispatcher's case 4, which loads through it as a Loader. */
public interface Fetcher {
}
