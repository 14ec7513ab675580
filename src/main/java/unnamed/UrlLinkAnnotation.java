/*
 * Value type for a URL link annotation: equality and hashing use both the URL and the styles,
 * while toString shows only the URL.
 */
package unnamed;

public final class UrlLinkAnnotation extends LinkAnnotationBase {
    public final String url;
    public final LinkStyles styles;

    public UrlLinkAnnotation(String url, LinkStyles styles) {
        this.url = url;
        this.styles = styles;
    }

    @Override
    public final LinkStyles getStyles() {
        return this.styles;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof UrlLinkAnnotation)) {
            return false;
        } else {
            UrlLinkAnnotation that = (UrlLinkAnnotation)other;
            if (!Equality.areEqual(this.url, that.url)) {
                return false;
            } else {
                return Equality.areEqual(this.styles, that.styles);
            }
        }
    }

    @Override
    public final int hashCode() {
        int result = this.url.hashCode();
        // Null styles contribute 0, and the sum is multiplied by 31 once more; for example, a url
        // hash of 1 with null styles gives (1*31+0)*31 = 961.
        result = (result * 31 + (this.styles != null ? this.styles.hashCode() : 0)) * 31;
        return result;
    }

    @Override
    public final String toString() {
        return Texts.join("LinkAnnotation.Url(url=", this.url, ")");
    }
}
