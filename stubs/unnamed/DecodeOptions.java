// Stand-in for Glide's renamed Options class (decode/transcode options).
package unnamed;

public final class DecodeOptions {
}
