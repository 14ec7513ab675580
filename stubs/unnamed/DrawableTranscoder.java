// Stand-in for Glide's renamed ResourceTranscoder interface.
package unnamed;

public interface DrawableTranscoder {
    ImageResource transcode(ImageResource resource, DecodeOptions options);
}
