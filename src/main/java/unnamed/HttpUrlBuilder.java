package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.CharsetEncoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class HttpUrlBuilder {
    public static final HttpUrl EMPTY_URL;
    public String encodedPath;
    public String encodedPassword;
    public String encodedUsername;
    public boolean hasEncodedFlag;
    public String host;
    public int port;
    public List pathSegments;
    public QueryBuilder queryBuilder;
    public UrlProtocol scheme;
    public UrlState urlState;

    static {
        // Built once at class load; its host, scheme and unset-port fallback are what
        // ensureDefaults copies.
        HttpUrlBuilder builder = new HttpUrlBuilder();
        UrlParser.parseInto(builder, "http://localhost");
        EMPTY_URL = builder.build();
    }

    public HttpUrlBuilder() {
        QueryParams empty = QueryParams.EMPTY;
        this.host = "";
        this.hasEncodedFlag = false;
        this.port = 0;
        this.scheme = null;
        this.encodedUsername = null;
        this.encodedPassword = null;
        Set safeCharacters = UrlEncoder.safeCharacters;
        Charset charset = TextCharsets.defaultCharset;
        StringBuilder encoded = new StringBuilder();
        CharsetEncoder encoder = charset.newEncoder();
        PacketBuilder packet = new PacketBuilder();
        // Encode the empty string and collect the resulting bytes as text
        CursorUtils.encodeInto(encoder, packet, "", 0, 0);
        UrlEncoder.forEachByte(packet, new AppendingLambda(encoded, 15));
        this.encodedPath = encoded.toString();
        // Only the capacity comes from DefaultPath.segments, which falls back to 10; the list
        // starts empty.
        this.pathSegments = new ArrayList(CollectionUtils.collectionSizeOrDefault(DefaultPath.segments, 10));
        // The same QueryBuilder instance is shared by the field and urlState, so edits through
        // either are seen by build.
        QueryBuilder query = this.queryBuilder = new QueryBuilder(1);
        this.urlState = new UrlState(query, 0);
    }

    public final void ensureDefaults() {
        // getScheme maps a null scheme to HTTP, so an unset scheme still receives defaults. A port
        // of 0 counts as unset.
        if (this.host.length() <= 0 && !getScheme().name.equals("file")) {
            this.host = EMPTY_URL.host;
            if (this.scheme == null) {
                this.scheme = EMPTY_URL.scheme;
            }
            if (this.port == 0) {
                setPort(EMPTY_URL.port);
            }
        }
    }

    public final HttpUrl build() {
        ensureDefaults();
        // Fields are read only after defaults are applied, so HttpUrl receives the filled-in host,
        // scheme and port.
        UrlProtocol scheme = this.scheme;
        String str = this.host;
        int i = this.port;
        Iterable iterable = this.pathSegments;
        int iCollectionSizeOrDefault = CollectionUtils.collectionSizeOrDefault(iterable, 10);
        ArrayList arrayList = new ArrayList(iCollectionSizeOrDefault);
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            arrayList.add(UrlEncoder.encode((String) it.next()));
        }
        QueryParams queryParamsEncode = QueryEncoder.encode((QueryBuilder) this.urlState.queryBuilder);
        String strEncodeWith = UrlEncoder.encodeWith(0, 0, 15, this.encodedPath);
        // Absent credentials stay null rather than becoming encoded empty strings.
        String strEncode = this.encodedUsername != null ? UrlEncoder.encode(this.encodedUsername) : null;
        String strEncode2 = this.encodedPassword != null ? UrlEncoder.encode(this.encodedPassword) : null;
        ensureDefaults();
        StringBuilder sb = new StringBuilder(256);
        UrlStringifier.appendTo(this, sb);
        return new HttpUrl(scheme, str, i, arrayList, queryParamsEncode, strEncodeWith, strEncode, strEncode2, sb.toString());
    }

    public final UrlProtocol getScheme() {
        UrlProtocol urlProtocol = this.scheme;
        // Reports HTTP for an unset scheme without storing it, so the field remains null.
        if (urlProtocol == null) {
            UrlProtocol urlProtocol2 = UrlProtocol.HTTP;
            urlProtocol = UrlProtocol.HTTP;
        }
        return urlProtocol;
    }

    public final void setPort(int i) {
        boolean z = false;
        // Accepts 0–65535. For example, 65536 goes to IllegalStateHelper.fail and the port is left
        // unchanged.
        if (i >= 0 && i < 65536) {
            z = true;
        }
        if (z) {
            this.port = i;
        } else {
            IllegalStateHelper.fail(Strings2.format(i, "Port must be between 0 and 65535, or 0 if not set. Provided: "));
        }
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder(256);
        UrlStringifier.appendTo(this, sb);
        return sb.toString();
    }
}
