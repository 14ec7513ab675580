/*
 * Holds one clipboard record, text or image, with its metadata, and derives an identity key for
 * it. hashKey picks the first non-empty value among imageHash, a hex hash parsed from legacy
 * "image:" content, contentHash, and a fresh hash of content. refreshContentHash writes a resolved
 * value back into contentHash. The masked constructors and copy use one bit per parameter to
 * choose defaults or kept values, and writeToParcel flattens every field for Android Parcelable
 * transport. equals, hashCode and toString cover every field, so two records with equal content
 * but different ids still differ.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class Clip implements HashedItem, Parcelable {
    public static final int $stable = 8;

    /**
     * Static, so one listener is shared by every Clip instance.
     */
    public static RoomListener roomListener;

    public static final ClipCompanion Companion = new ClipCompanion();

    /**
     * Clip text; a legacy image record may instead hold "image:" followed by a 32- or 64-character
     * hex hash, which parseLegacyImageHash extracts.
     */
    private String content;

    /**
     * Stored fingerprint; hashKey and refreshContentHash treat an empty string as missing. For
     * image clips refreshContentHash makes it equal to imageHash, and for text clips it sets it to
     * ContentHasher.hash(content).
     */
    private String contentHash;

    /**
     * Only the exact, case-sensitive value "image" makes isImage true; every other value, null
     * included, is handled as text.
     */
    private String contentType;

    private String title;

    private String summary;

    private String tags;

    private String thumbnailPath;

    /**
     * The masked constructors always set this and thumbnailPath to empty; only the full
     * constructor or copy can supply a path.
     */
    private String imagePath;

    /**
     * First choice for an image clip's identity in hashKey; empty means not yet known.
     */
    private String imageHash;

    private String imageMimeType;

    /**
     * Parcelable 接口需求: 为 Android 系统提供创建对象的模具。
     * 当我们想通过 Intent 或 Bundle 在不同组件（如两个 Activity）之间传递数据时,
     * 它负责把对象拆解成字节流传送,并在接收端重新组装对象
     */
    public static final Parcelable.Creator<Clip> CREATOR = new ClipCreator((byte) 8);

    /**
     * 创建一条默认的复制消息
     */
    public Clip() {
        // Mask 67108863 is 2^26 - 1, so bits 0 through 25 are all set and every defaultable
        // argument is ignored. The result is an empty text clip with state 0, priority 10 and
        // folderId -1, and with timestamp and createTime both set to the current time.
        this(null, null, 0L, 0,
                null, 0, null, null, null,
                0, 0, 0L, 0, 0, 0L, 0, 0L, 67108863);
    }

    /**
     * 保存一条复制消息
     *
     * @param id                 主键ID值
     * @param content            复制内容
     * @param title              标题
     * @param timestamp          时间戳
     * @param state              状态码
     * @param priority           优先级
     * @param favourite          是否收藏
     * @param tags               标签列表
     * @param folderId           分类文件夹
     * @param safeBox            是否在保险箱中
     * @param summary            文本摘要
     * @param dropRecycleBinTime 回收站时间
     * @param contentHash        复制内容的内容指纹
     * @param contentType        内容类型 ("text" 或 "image")
     * @param imageHash          图片的指纹
     * @param imagePath          原图文件路径
     * @param thumbnailPath      缩略图文件路径
     * @param imageMimeType      图片格式 image/jpg image/png....
     * @param imageWidth         图片宽度
     * @param imageHeight        图片高度
     * @param imageByteSize      图片数据的总字节数
     * @param thumbnailWidth     缩略图宽度
     * @param thumbnailHeight    缩略图高度
     * @param thumbnailByteSize  缩略图数据的总字节数
     * @param sortIndex          排序序号
     * @param createTime         记录创建时间
     */
    public Clip(
            long id,
            String content,
            String title,
            long timestamp,
            int state,
            int priority,
            boolean favourite,
            String tags,
            int folderId,
            boolean safeBox,
            String summary,
            long dropRecycleBinTime,
            String contentHash,
            String contentType,
            String imageHash,
            String imagePath,
            String thumbnailPath,
            String imageMimeType,
            int imageWidth,
            int imageHeight,
            long imageByteSize,
            int thumbnailWidth,
            int thumbnailHeight,
            long thumbnailByteSize,
            int sortIndex,
            long createTime
    ) {
        // Stores every argument as given, with no checks. String fields should be non-null,
        // because hashKey, refreshContentHash and hashCode call methods on them directly.
        this.id = id;
        this.content = content;
        this.title = title;
        this.timestamp = timestamp;
        this.state = state;
        this.priority = priority;
        this.favourite = favourite;
        this.tags = tags;
        this.folderId = folderId;
        this.safeBox = safeBox;
        this.summary = summary;
        this.dropRecycleBinTime = dropRecycleBinTime;
        this.contentHash = contentHash;
        this.contentType = contentType;
        this.imageHash = imageHash;
        this.imagePath = imagePath;
        this.thumbnailPath = thumbnailPath;
        this.imageMimeType = imageMimeType;
        this.imageWidth = imageWidth;
        this.imageHeight = imageHeight;
        this.imageByteSize = imageByteSize;
        this.thumbnailWidth = thumbnailWidth;
        this.thumbnailHeight = thumbnailHeight;
        this.thumbnailByteSize = thumbnailByteSize;
        this.sortIndex = sortIndex;
        this.createTime = createTime;
    }

    /**
     * 按位掩码 defaultsMask 选择使用默认值的参数
     */
    public Clip(String content, String title, long timestamp, int priority, String tags, int folderId,
            String contentHash, String imageHash, String imageMimeType, int imageWidth, int imageHeight,
            long imageByteSize, int thumbnailWidth, int thumbnailHeight, long thumbnailByteSize, int sortIndex,
            long createTime, int defaultsMask) {
        // 默认的时间戳同时作为默认的创建时间
        this((defaultsMask & 8) != 0 ? System.currentTimeMillis() : timestamp, content, title, priority, tags,
                folderId, contentHash, imageHash, imageMimeType, imageWidth, imageHeight, imageByteSize,
                thumbnailWidth, thumbnailHeight, thumbnailByteSize, sortIndex, createTime, defaultsMask);
    }

    /**
     * Takes the already-resolved timestamp first, so one clock reading feeds both timestamp and,
     * when bit 0x2000000 is set, createTime; reading the clock twice could make them differ. Bit n
     * of defaultsMask refers to parameter n, counting from 0, of the full constructor: 2 is
     * content, 4 title, 8 timestamp, 0x10 state, and so on up to 0x2000000 for createTime. A set
     * bit selects the default.
     */
    private Clip(long timestamp, String content, String title, int priority, String tags, int folderId,
            String contentHash, String imageHash, String imageMimeType, int imageWidth, int imageHeight,
            long imageByteSize, int thumbnailWidth, int thumbnailHeight, long thumbnailByteSize, int sortIndex,
            long createTime, int defaultsMask) {
        // id, favourite, safeBox, summary, dropRecycleBinTime, imagePath and thumbnailPath are
        // fixed whatever the mask holds. state and contentType have no argument: bit 0x10 gives
        // state 0, otherwise 4, and bit 0x2000 gives "text", otherwise "image". Example:
        // defaultsMask 0x2008 yields a text clip stamped now with state 4, using the remaining
        // arguments as given.
        this(0L, (defaultsMask & 2) != 0 ? "" : content, (defaultsMask & 4) != 0 ? "" : title, timestamp,
                (defaultsMask & 0x10) != 0 ? 0 : 4, (defaultsMask & 0x20) != 0 ? 10 : priority, false,
                (defaultsMask & 0x80) != 0 ? "" : tags, (defaultsMask & 0x100) != 0 ? -1 : folderId, false, "", 0L,
                (defaultsMask & 0x1000) != 0 ? "" : contentHash, (defaultsMask & 0x2000) != 0 ? "text" : "image",
                (defaultsMask & 0x4000) != 0 ? "" : imageHash, "", "",
                (defaultsMask & 0x20000) != 0 ? "" : imageMimeType, (defaultsMask & 0x40000) != 0 ? 0 : imageWidth,
                (defaultsMask & 0x80000) != 0 ? 0 : imageHeight, (defaultsMask & 0x100000) != 0 ? 0L : imageByteSize,
                (defaultsMask & 0x200000) != 0 ? 0 : thumbnailWidth,
                (defaultsMask & 0x400000) != 0 ? 0 : thumbnailHeight,
                (defaultsMask & 0x800000) != 0 ? 0L : thumbnailByteSize,
                (defaultsMask & 0x1000000) != 0 ? 0 : sortIndex,
                (defaultsMask & 0x2000000) != 0 ? timestamp : createTime);
    }

    /**
     * Always 0 from the masked constructors; copy carries it over, so a copy keeps the original's
     * id.
     */
    private long id;

    private long timestamp;

    /**
     * The masked constructors set 0 or 4; copy resets it to 0 unless mask bit 0x10 keeps it.
     */
    private int state;

    /**
     * Defaults to 10 when bit 0x20 is set.
     */
    private int priority;

    private boolean favourite;

    /**
     * Defaults to -1 when bit 0x100 is set.
     */
    private int folderId;

    private boolean safeBox;

    /**
     * Starts at 0 from the masked constructors; copy resets it to 0 unless bit 0x800 keeps it.
     */
    private long dropRecycleBinTime;

    private long imageByteSize;

    private int thumbnailWidth;

    private int thumbnailHeight;

    private long thumbnailByteSize;

    private int sortIndex;

    /**
     * Defaults to the same value as timestamp.
     */
    private long createTime;

    private int imageWidth;

    private int imageHeight;

    /**
     * Resolves the identity without changing any field. Image example: with imageHash empty and
     * content of "image:" plus 64 hex digits, it returns those 64 digits. Without such content it
     * falls back to contentHash, and only when that is also empty does it hash content. Text clips
     * use contentHash or, when it is empty, a hash of content. A computed hash is not stored, so
     * refreshContentHash is needed to keep it.
     */
    @Override
    public final String hashKey() {
        if (isImage()) {
            String imageIdentity = this.imageHash;

            if (imageIdentity.isEmpty()) {
                imageIdentity = parseLegacyImageHash();
                if (imageIdentity == null) {
                    imageIdentity = this.contentHash;
                    if (imageIdentity.isEmpty()) {
                        // 【防呆】
                        // 如果 contentHash 都没有，就现算一下
                        return ContentHasher.hash(this.content);
                    }
                }
            }
            return imageIdentity;
        } else {
            // 同样，【防呆】
            // 如果 contentHash 都没有，就现算一下
            return !this.contentHash.isEmpty()
                    ? this.contentHash
                    : ContentHasher.hash(this.content);
        }
    }

    /** The key the clip is kept under in the cloud: its identity key. */
    public final String remoteKey() {
        // Delegates, so the cloud key and the local key are always the same string.
        return hashKey();
    }

    @Override
    public final int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    /**
     * 从旧格式 "image:" 内容中解析 32 或 64 位十六进制图片指纹
     */
    public final String parseLegacyImageHash() {
        // The prefix check is case-sensitive, so content starting with "Image:" yields null.
        if (!StringsKt.startsWith(this.content, "image:", false)) return null;
        String value = StringsKt.removePrefix(this.content, "image:");
        String result;
        // Only 32 or 64 characters qualify; "image:" followed by 40 characters returns null.
        if (value.length() != 32 && value.length() != 64) {
            result = null;
        } else {
            result = value;
            for (int i = 0; i < value.length(); ++i) {
                char ch = value.charAt(i);
                // Rejects the character when it is outside '0'-'9' (':' comes right after '9'),
                // 'a'-'f' and 'A'-'F'. Mixed case passes and is returned unchanged. The first
                // non-hex character ends the scan with null.
                if ((ch < '0' || ch >= ':') && ('a' > ch || ch >= 'g') && ('A' > ch || ch >= 'G')) {
                    result = null;
                    break;
                }
            }
        }
        return result;
    }

    /**
     * 重置 Hash 值
     */
    public final void refreshContentHash() {
        // For an image clip, fills an empty imageHash from the legacy content hash, or else from
        // the current contentHash, then mirrors it into contentHash so both fields end equal. If
        // all three are empty, both stay empty, whereas hashKey would hash content.
        if (this.isImage()) {
            if (this.imageHash.isEmpty()) {
                String legacyHash = this.parseLegacyImageHash();
                this.imageHash = legacyHash == null ? this.contentHash : legacyHash;
            }
            this.contentHash = this.imageHash;
            this.contentType = "image";
        } else {
            // Text clips always recompute from content, overwriting any stored value.
            this.contentHash = ContentHasher.hash(this.content);
        }
    }

    /**
     * 检查是否相等
     */
    @Override
    public final boolean equals(Object other) {
        // Compares all 26 fields, including id, paths and sortIndex, so this is record equality,
        // not content identity; hashKey is what matches duplicate content. areEqual treats two
        // nulls as equal.
        if (this == other) return true;
        if (!(other instanceof Clip)) return false;
        Clip that = (Clip) other;

        return this.id == that.id
                && Intrinsics.areEqual(this.content, that.content)
                && Intrinsics.areEqual(this.title, that.title)
                && this.timestamp == that.timestamp
                && this.state == that.state
                && this.priority == that.priority
                && this.favourite == that.favourite
                && Intrinsics.areEqual(this.tags, that.tags)
                && this.folderId == that.folderId
                && this.safeBox == that.safeBox
                && Intrinsics.areEqual(this.summary, that.summary)
                && this.dropRecycleBinTime == that.dropRecycleBinTime
                && Intrinsics.areEqual(this.contentHash, that.contentHash)
                && Intrinsics.areEqual(this.contentType, that.contentType)
                && Intrinsics.areEqual(this.imageHash, that.imageHash)
                && Intrinsics.areEqual(this.imagePath, that.imagePath)
                && Intrinsics.areEqual(this.thumbnailPath, that.thumbnailPath)
                && Intrinsics.areEqual(this.imageMimeType, that.imageMimeType)
                && this.imageWidth == that.imageWidth
                && this.imageHeight == that.imageHeight
                && this.imageByteSize == that.imageByteSize
                && this.thumbnailWidth == that.thumbnailWidth
                && this.thumbnailHeight == that.thumbnailHeight
                && this.thumbnailByteSize == that.thumbnailByteSize
                && this.sortIndex == that.sortIndex
                && this.createTime == that.createTime;
    }

    public final String getContent() {
        return content;
    }

    public final String getContentHash() {
        return contentHash;
    }

    public final String getContentType() {
        return this.contentType;
    }

    public final long getCreateTime(){ return createTime; }

    public final long getDropRecycleBinTime() {
        return dropRecycleBinTime;
    }

    public final boolean getFavourite() {
            return this.favourite;
    }

    public final int getFolderId() {
            return this.folderId;
    }

    /**
     * Parses content on every call; nothing is cached.
     */
    @Derived
    public final boolean getHasLegacyImageIdentity() {
            return parseLegacyImageHash() != null;
    }

    public final long getId() {
        return this.id;
    }

    public final long getImageByteSize() {
        return this.imageByteSize;
    }

    public final String getImageHash() {
        return this.imageHash;
    }

    public final int getImageHeight() {
        return this.imageHeight;
    }

    public final String getImageMimeType() {
        return this.imageMimeType;
    }

    public final String getImagePath() {
        return this.imagePath;
    }

    public final int getImageWidth() {
        return this.imageWidth;
    }

    /**
     * Same parse as getHasLegacyImageIdentity; null when content is not in the legacy form.
     */
    @Derived
    public final String getLegacyImageIdentity() {
        return this.parseLegacyImageHash();
    }

    public final int getPriority() {
        return this.priority;
    }

    public final boolean getSafeBox() {
        return this.safeBox;
    }

    public final int getSortIndex() {
        return this.sortIndex;
    }

    public final int getState() {
        return this.state;
    }

    public final String getSummary() {
        return this.summary;
    }


    public final String getTags() {
        return this.tags;
    }


    public final long getThumbnailByteSize() {
        return this.thumbnailByteSize;
    }

    public final int getThumbnailHeight() {
        return this.thumbnailHeight;
    }

    public final String getThumbnailPath() {
        return this.thumbnailPath;
    }

    public final int getThumbnailWidth() {
        return this.thumbnailWidth;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    public final String getTitle() {
        return this.title;
    }

    @Override
    public final int hashCode() {
        // Mixes the same 26 fields in the same order as equals, using the 31 multiplier, so equal
        // objects get equal hash codes. String fields are dereferenced directly and must be
        // non-null.
        int result = Long.hashCode(this.id);
        result = result * 31 + this.content.hashCode();
        result = result * 31 + this.title.hashCode();
        result = result * 31 + Long.hashCode(this.timestamp);
        result = result * 31 + Integer.hashCode(this.state);
        result = result * 31 + Integer.hashCode(this.priority);
        result = result * 31 + Boolean.hashCode(this.favourite);
        result = result * 31 + this.tags.hashCode();
        result = result * 31 + Integer.hashCode(this.folderId);
        result = result * 31 + Boolean.hashCode(this.safeBox);
        result = result * 31 + this.summary.hashCode();
        result = result * 31 + Long.hashCode(this.dropRecycleBinTime);
        result = result * 31 + this.contentHash.hashCode();
        result = result * 31 + this.contentType.hashCode();
        result = result * 31 + this.imageHash.hashCode();
        result = result * 31 + this.imagePath.hashCode();
        result = result * 31 + this.thumbnailPath.hashCode();
        result = result * 31 + this.imageMimeType.hashCode();
        result = result * 31 + Integer.hashCode(this.imageWidth);
        result = result * 31 + Integer.hashCode(this.imageHeight);
        result = result * 31 + Long.hashCode(this.imageByteSize);
        result = result * 31 + Integer.hashCode(this.thumbnailWidth);
        result = result * 31 + Integer.hashCode(this.thumbnailHeight);
        result = result * 31 + Long.hashCode(this.thumbnailByteSize);
        result = result * 31 + Integer.hashCode(this.sortIndex);
        result = result * 31 + Long.hashCode(this.createTime);
        return result;
    }

    @Derived
    public final boolean isImage() {
        // areEqual is null-safe, so a null contentType reports false instead of throwing.
        return Intrinsics.areEqual(this.contentType, "image");
    }

    /**
     * Does not update contentHash; call refreshContentHash afterwards, or the stored hash still
     * describes the old content.
     */
    public final void setContent(String content) {
        this.content = content;
    }

    public final void setContentHash(String contentHash) {
        this.contentHash = contentHash;
    }

    /**
     * Switching between "image" and any other value changes which branch hashKey and
     * refreshContentHash take.
     */
    public final void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public final void setCreateTime(long time) {
        this.createTime  = time;
    }

    public final void setDropRecycleBinTime(long dropRecycleBinTime) {
        this.dropRecycleBinTime = dropRecycleBinTime;
    }

    public final void setFavourite(boolean favourite) {
        this.favourite = favourite;
    }

    public final void setFolderId(int folderId) {
        this.folderId = folderId;
    }

    public final void setId(long id) {
        this.id = id;
    }

    public final void setImageByteSize(long imageByteSize) {
        this.imageByteSize = imageByteSize;
    }

    /**
     * For image clips this takes priority over the legacy parse and over contentHash in hashKey.
     */
    public final void setImageHash(String imageHash) {
        this.imageHash = imageHash;
    }

    public final void setImageHeight(int imageHeight) {
        this.imageHeight = imageHeight;
    }

    public final void setImageMimeType(String imageMimeType) {
        this.imageMimeType = imageMimeType;
    }

    public final void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public final void setImageWidth(int imageWidth) {
        this.imageWidth = imageWidth;
    }

    public final void setPriority(int priority) {
        this.priority = priority;
    }

    public final void setSafeBox(boolean safeBox) {
        this.safeBox = safeBox;
    }

    public final void setSortIndex(int sortIndex) {
        this.sortIndex = sortIndex;
    }

    public final void setState(int state) {
        this.state = state;
    }

    public final void setSummary(String summary) {
        this.summary = summary;
    }

    public final void setTags(String tags) {
        this.tags = tags;
    }

    public final void setThumbnailByteSize(long thumbnailByteSize) {
        this.thumbnailByteSize = thumbnailByteSize;
    }

    public final void setThumbnailHeight(int thumbnailHeight) {
        this.thumbnailHeight = thumbnailHeight;
    }

    public final void setThumbnailPath(String thumbnailPath) {
        this.thumbnailPath = thumbnailPath;
    }

    public final void setThumbnailWidth(int thumbnailWidth) {
        this.thumbnailWidth = thumbnailWidth;
    }

    /**
     * Does not touch createTime; the two are tied only at construction.
     */
    public final void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    @Override
    public final String toString() {
        // Prints every field, including the full content, in constructor order.
        return "Clip(id="
                + this.id
                + ", content="
                + this.content
                + ", title="
                + this.title
                + ", timestamp="
                + this.timestamp
                + ", state="
                + this.state
                + ", priority="
                + this.priority
                + ", favourite="
                + this.favourite
                + ", tags="
                + this.tags
                + ", folderId="
                + this.folderId
                + ", safeBox="
                + this.safeBox
                + ", summary="
                + this.summary
                + ", dropRecycleBinTime="
                + this.dropRecycleBinTime
                + ", contentHash="
                + this.contentHash
                + ", contentType="
                + this.contentType
                + ", imageHash="
                + this.imageHash
                + ", imagePath="
                + this.imagePath
                + ", thumbnailPath="
                + this.thumbnailPath
                + ", imageMimeType="
                + this.imageMimeType
                + ", imageWidth="
                + this.imageWidth
                + ", imageHeight="
                + this.imageHeight
                + ", imageByteSize="
                + this.imageByteSize
                + ", thumbnailWidth="
                + this.thumbnailWidth
                + ", thumbnailHeight="
                + this.thumbnailHeight
                + ", thumbnailByteSize="
                + this.thumbnailByteSize
                + ", sortIndex="
                + this.sortIndex
                + ", createTime="
                + this.createTime
                + ")";
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // Writes fields in the full constructor's parameter order, with booleans as 1 or 0. The
        // reading side must read the same types in the same order, or every later field shifts.
        // flags is not used.
        out.writeLong(this.id);
        out.writeString(this.content);
        out.writeString(this.title);
        out.writeLong(this.timestamp);
        out.writeInt(this.state);
        out.writeInt(this.priority);
        out.writeInt(this.favourite ? 1 : 0);
        out.writeString(this.tags);
        out.writeInt(this.folderId);
        out.writeInt(this.safeBox ? 1 : 0);
        out.writeString(this.summary);
        out.writeLong(this.dropRecycleBinTime);
        out.writeString(this.contentHash);
        out.writeString(this.contentType);
        out.writeString(this.imageHash);
        out.writeString(this.imagePath);
        out.writeString(this.thumbnailPath);
        out.writeString(this.imageMimeType);
        out.writeInt(this.imageWidth);
        out.writeInt(this.imageHeight);
        out.writeLong(this.imageByteSize);
        out.writeInt(this.thumbnailWidth);
        out.writeInt(this.thumbnailHeight);
        out.writeLong(this.thumbnailByteSize);
        out.writeInt(this.sortIndex);
        out.writeLong(this.createTime);
    }


    /**
     * 复制一条消息; mask 中置位的参数取原消息的值
     */
    public static Clip copy(Clip clip, String content, String title, long timestamp, int priority, String tags, int folderId, String contentHash, String imageHash, String imagePath, String thumbnailPath, long createTime, int mask) {
        // A set mask bit keeps the original clip's value instead of the argument, the opposite of
        // defaultsMask. id, favourite, safeBox, summary, contentType, the image and thumbnail
        // metadata, and sortIndex are always copied. state and dropRecycleBinTime reset to 0
        // unless bits 0x10 and 0x800 keep them. Example: mask 6 keeps content and title and takes
        // every other selectable value from the arguments. contentHash is not recomputed.
        return new Clip(clip.id,
                (mask & 2) != 0 ? clip.content : content,
                (mask & 4) != 0 ? clip.title : title,
                (mask & 8) != 0 ? clip.timestamp : timestamp,
                (mask & 0x10) != 0 ? clip.state : 0,
                (mask & 0x20) != 0 ? clip.priority : priority,
                clip.favourite,
                (mask & 0x80) != 0 ? clip.tags : tags,
                (mask & 0x100) != 0 ? clip.folderId : folderId,
                clip.safeBox,
                clip.summary,
                (mask & 0x800) != 0 ? clip.dropRecycleBinTime : 0L,
                (mask & 0x1000) != 0 ? clip.contentHash : contentHash,
                clip.contentType,
                (mask & 0x4000) != 0 ? clip.imageHash : imageHash,
                (mask & 0x8000) != 0 ? clip.imagePath : imagePath,
                (mask & 0x10000) != 0 ? clip.thumbnailPath : thumbnailPath,
                clip.imageMimeType,
                clip.imageWidth,
                clip.imageHeight,
                clip.imageByteSize,
                clip.thumbnailWidth,
                clip.thumbnailHeight,
                clip.thumbnailByteSize,
                clip.sortIndex,
                (mask & 0x2000000) != 0 ? clip.createTime : createTime);
    }

}
