/*
 * Runs one of many small callbacks, chosen by a byte fixed at construction, so a single class
 * stands in for many Callback3 implementations. Most branches read the clip table: each prepares
 * SQL on the Database passed in, looks up column positions by name, and steps through the rows.
 * The rows become Clip objects, a count or an existence flag, and the statement is closed in a
 * finally block. Other branches convert map entries and keys between String and ClipKey, set
 * values on configuration builders, report to a ReportSink, test a device feature or start an
 * animation in a view. Every branch casts the untyped input to the type it expects, so callers
 * must pair each type code with a matching argument. Any throwable leaves invoke() unchanged
 * through rethrow.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.google.firebase.ai.type.Candidate;
import com.google.firebase.ai.type.Content;
import com.google.firebase.ai.type.GenerationConfig;
import com.ralrofen.ship.clipboard.R;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Holds no state besides selfCallbackType, which is final, so an instance always runs the same
 * branch of invoke() for its whole life.
 */
public final class ClipQueryHandler implements Callback3 {
   // Selects which of the callbacks in invoke() this instance performs.
   public final byte selfCallbackType;

   /**
    * Codes 0 through 28 have their own branches in invoke(); any other byte value, negative ones
    * included, falls to the default branch that formats a map entry as key=value.
    */
   public ClipQueryHandler(byte type) {
      this.selfCallbackType = type;
   }

   /**
    * Loads every clip row with state 0 and safeBox 0 into a new list. No ORDER BY is given, so the
    * list follows whatever order the database returns rows in. Type code 23 reaches this method.
    */
   private final Object queryVisibleClips(Object input) throws Exception {
      Database database = (Database) input;
      // getClass() here only forces a NullPointerException when the database is null, before any
      // SQL is prepared.
      database.getClass();
      // Code 18 counts this same set of rows, and code 20 returns its 30 newest members.
      Statement statement = database.prepare("SELECT * FROM clip WHERE state=0 AND safeBox = 0");
      List<Clip> clips;
      try {
         // Positions are resolved by column name once, before the loop, so the mapping keeps
         // working if SELECT * returns columns in a different order; each row then reads by these
         // cached positions.
         int idIndex = CursorUtil.getColumnIndex(statement, "id");
         int contentIndex = CursorUtil.getColumnIndex(statement, "content");
         int titleIndex = CursorUtil.getColumnIndex(statement, "title");
         int timestampIndex = CursorUtil.getColumnIndex(statement, "timestamp");
         int stateIndex = CursorUtil.getColumnIndex(statement, "state");
         int priorityIndex = CursorUtil.getColumnIndex(statement, "priority");
         int favouriteIndex = CursorUtil.getColumnIndex(statement, "favourite");
         int tagsIndex = CursorUtil.getColumnIndex(statement, "tags");
         int folderIdIndex = CursorUtil.getColumnIndex(statement, "folderId");
         int safeBoxIndex = CursorUtil.getColumnIndex(statement, "safeBox");
         int summaryIndex = CursorUtil.getColumnIndex(statement, "summary");
         int dropRecycleBinTimeIndex = CursorUtil.getColumnIndex(statement, "dropRecycleBinTime");
         int contentHashIndex = CursorUtil.getColumnIndex(statement, "contentHash");
         int contentTypeIndex = CursorUtil.getColumnIndex(statement, "contentType");
         int imageHashIndex = CursorUtil.getColumnIndex(statement, "imageHash");
         int imagePathIndex = CursorUtil.getColumnIndex(statement, "imagePath");
         int thumbnailPathIndex = CursorUtil.getColumnIndex(statement, "thumbnailPath");
         int imageMimeTypeIndex = CursorUtil.getColumnIndex(statement, "imageMimeType");
         int imageWidthIndex = CursorUtil.getColumnIndex(statement, "imageWidth");
         int imageHeightIndex = CursorUtil.getColumnIndex(statement, "imageHeight");
         int imageByteSizeIndex = CursorUtil.getColumnIndex(statement, "imageByteSize");
         int thumbnailWidthIndex = CursorUtil.getColumnIndex(statement, "thumbnailWidth");
         int thumbnailHeightIndex = CursorUtil.getColumnIndex(statement, "thumbnailHeight");
         int thumbnailByteSizeIndex = CursorUtil.getColumnIndex(statement, "thumbnailByteSize");
         int sortIndexIndex = CursorUtil.getColumnIndex(statement, "sortIndex");
         int createTimeIndex = CursorUtil.getColumnIndex(statement, "createTime");
         // An empty result leaves this list empty rather than null, so callers can iterate it
         // without a check.
         clips = new ArrayList<>();
         // step() advances to the next row and returns false after the last one, ending the loop;
         // columns are read only while it reports a current row.
         while (statement.step()) {
            long id = statement.getLong(idIndex);
            String content = statement.getString(contentIndex);
            String title = statement.getString(titleIndex);
            long timestamp = statement.getLong(timestampIndex);
            // Integer columns come back as long and are narrowed with a cast; values beyond int
            // range keep only their low 32 bits, so for example 4294967297 becomes 1.
            int state = (int) statement.getLong(stateIndex);
            int priority = (int) statement.getLong(priorityIndex);
            // Any nonzero stored value counts as true, so 1 and 2 both give favourite true and
            // only 0 gives false; safeBox below follows the same rule.
            boolean favourite = (int) statement.getLong(favouriteIndex) != 0;
            String tags = statement.getString(tagsIndex);
            int folderId = (int) statement.getLong(folderIdIndex);
            boolean safeBox = (int) statement.getLong(safeBoxIndex) != 0;
            String summary = statement.getString(summaryIndex);
            long dropRecycleBinTime = statement.getLong(dropRecycleBinTimeIndex);
            String contentHash = statement.getString(contentHashIndex);
            String contentType = statement.getString(contentTypeIndex);
            String imageHash = statement.getString(imageHashIndex);
            String imagePath = statement.getString(imagePathIndex);
            String thumbnailPath = statement.getString(thumbnailPathIndex);
            String imageMimeType = statement.getString(imageMimeTypeIndex);
            int imageWidth = (int) statement.getLong(imageWidthIndex);
            int imageHeight = (int) statement.getLong(imageHeightIndex);
            long imageByteSize = statement.getLong(imageByteSizeIndex);
            int thumbnailWidth = (int) statement.getLong(thumbnailWidthIndex);
            int thumbnailHeight = (int) statement.getLong(thumbnailHeightIndex);
            long thumbnailByteSize = statement.getLong(thumbnailByteSizeIndex);
            int sortIndex = (int) statement.getLong(sortIndexIndex);
            long createTime = statement.getLong(createTimeIndex);
            // Arguments are positional, so their order has to match the Clip constructor exactly;
            // swapping two of the same type, such as imageWidth and imageHeight, would compile and
            // silently misplace data.
            clips.add(new Clip(id, content, title, timestamp, state, priority, favourite, tags, folderId, safeBox, summary, dropRecycleBinTime, contentHash, contentType, imageHash, imagePath, thumbnailPath, imageMimeType, imageWidth, imageHeight, imageByteSize, thumbnailWidth, thumbnailHeight, thumbnailByteSize, sortIndex, createTime));
         }
      } finally {
         // Closing in finally releases the statement even when a column read or the Clip
         // constructor throws, so a failed read does not leave it open.
         statement.close();
      }
      return clips;
   }

   /**
    * Same row mapping as queryVisibleClips but with no WHERE clause, so the list also holds clips
    * with any state and those with safeBox set. Type code 22 reaches this method.
    */
   private final Object queryAllClips(Object input) throws Exception {
      Database database = (Database) input;
      database.getClass();
      // No ORDER BY, so row order is left to the database.
      Statement statement = database.prepare("SELECT * FROM clip");
      List<Clip> clips;
      try {
         int idIndex = CursorUtil.getColumnIndex(statement, "id");
         int contentIndex = CursorUtil.getColumnIndex(statement, "content");
         int titleIndex = CursorUtil.getColumnIndex(statement, "title");
         int timestampIndex = CursorUtil.getColumnIndex(statement, "timestamp");
         int stateIndex = CursorUtil.getColumnIndex(statement, "state");
         int priorityIndex = CursorUtil.getColumnIndex(statement, "priority");
         int favouriteIndex = CursorUtil.getColumnIndex(statement, "favourite");
         int tagsIndex = CursorUtil.getColumnIndex(statement, "tags");
         int folderIdIndex = CursorUtil.getColumnIndex(statement, "folderId");
         int safeBoxIndex = CursorUtil.getColumnIndex(statement, "safeBox");
         int summaryIndex = CursorUtil.getColumnIndex(statement, "summary");
         int dropRecycleBinTimeIndex = CursorUtil.getColumnIndex(statement, "dropRecycleBinTime");
         int contentHashIndex = CursorUtil.getColumnIndex(statement, "contentHash");
         int contentTypeIndex = CursorUtil.getColumnIndex(statement, "contentType");
         int imageHashIndex = CursorUtil.getColumnIndex(statement, "imageHash");
         int imagePathIndex = CursorUtil.getColumnIndex(statement, "imagePath");
         int thumbnailPathIndex = CursorUtil.getColumnIndex(statement, "thumbnailPath");
         int imageMimeTypeIndex = CursorUtil.getColumnIndex(statement, "imageMimeType");
         int imageWidthIndex = CursorUtil.getColumnIndex(statement, "imageWidth");
         int imageHeightIndex = CursorUtil.getColumnIndex(statement, "imageHeight");
         int imageByteSizeIndex = CursorUtil.getColumnIndex(statement, "imageByteSize");
         int thumbnailWidthIndex = CursorUtil.getColumnIndex(statement, "thumbnailWidth");
         int thumbnailHeightIndex = CursorUtil.getColumnIndex(statement, "thumbnailHeight");
         int thumbnailByteSizeIndex = CursorUtil.getColumnIndex(statement, "thumbnailByteSize");
         int sortIndexIndex = CursorUtil.getColumnIndex(statement, "sortIndex");
         int createTimeIndex = CursorUtil.getColumnIndex(statement, "createTime");
         clips = new ArrayList<>();
         while (statement.step()) {
            long id = statement.getLong(idIndex);
            String content = statement.getString(contentIndex);
            String title = statement.getString(titleIndex);
            long timestamp = statement.getLong(timestampIndex);
            int state = (int) statement.getLong(stateIndex);
            int priority = (int) statement.getLong(priorityIndex);
            boolean favourite = (int) statement.getLong(favouriteIndex) != 0;
            String tags = statement.getString(tagsIndex);
            int folderId = (int) statement.getLong(folderIdIndex);
            boolean safeBox = (int) statement.getLong(safeBoxIndex) != 0;
            String summary = statement.getString(summaryIndex);
            long dropRecycleBinTime = statement.getLong(dropRecycleBinTimeIndex);
            String contentHash = statement.getString(contentHashIndex);
            String contentType = statement.getString(contentTypeIndex);
            String imageHash = statement.getString(imageHashIndex);
            String imagePath = statement.getString(imagePathIndex);
            String thumbnailPath = statement.getString(thumbnailPathIndex);
            String imageMimeType = statement.getString(imageMimeTypeIndex);
            int imageWidth = (int) statement.getLong(imageWidthIndex);
            int imageHeight = (int) statement.getLong(imageHeightIndex);
            long imageByteSize = statement.getLong(imageByteSizeIndex);
            int thumbnailWidth = (int) statement.getLong(thumbnailWidthIndex);
            int thumbnailHeight = (int) statement.getLong(thumbnailHeightIndex);
            long thumbnailByteSize = statement.getLong(thumbnailByteSizeIndex);
            int sortIndex = (int) statement.getLong(sortIndexIndex);
            long createTime = statement.getLong(createTimeIndex);
            clips.add(new Clip(id, content, title, timestamp, state, priority, favourite, tags, folderId, safeBox, summary, dropRecycleBinTime, contentHash, contentType, imageHash, imagePath, thumbnailPath, imageMimeType, imageWidth, imageHeight, imageByteSize, thumbnailWidth, thumbnailHeight, thumbnailByteSize, sortIndex, createTime));
         }
      } finally {
         // As in the other queries, the finally block closes the statement whether the loop ends
         // normally or throws.
         statement.close();
      }
      return clips;
   }

   /**
    * Dispatches on selfCallbackType; each case expects a specific input type and returns either a
    * computed value or UnitResult.INSTANCE for work done only for its effect. A wrong input type
    * surfaces as ClassCastException, and null inputs fail early in the branches that call
    * getClass().
    */
   @Override
   public final Object invoke(Object input) {
      try {
         byte type = this.selfCallbackType;
         // Only the code 24 branch sets this; it starts false so a missing or zero result reports
         // that no rows exist.
         boolean exists = false;
         // Shared return value for branches that act only through side effects.
         UnitResult unit = UnitResult.INSTANCE;
         switch (type) {
            case 0: {
               // Writes two entries into the configuration scope and returns unit; the scope is
               // changed in place, so the call matters for its effect, not its result.
               ConfigurationScope scope = (ConfigurationScope) input;
               scope.getClass();
               scope.put(WriterConfig.FIRST, new ConfigValueOne(3, null, (byte) 0));
               scope.put(ConfigKeyTwo.INSTANCE, new ConfigValueTwo(2, null, (byte) 0));
               return unit;
            }
            // The input is cast first to CleanerTarget and then to Cleaner, so it must be an
            // instance of both types or the call fails with ClassCastException before clean()
            // runs.
            case 1:
               ((Cleaner) (CleanerTarget) input).clean();
               return unit;
            case 2:
            case 3: {
               // Codes 2 and 3 share this branch, which does nothing but the cast: a non-null
               // argument of another type throws ClassCastException, while null passes and unit is
               // returned.
               NoOpHandler handler = (NoOpHandler) input;
               return unit;
            }
            case 4: {
               ContextHolder2 holder = (ContextHolder2) input;
               // Resolves an Android Context from the holder using CONTEXT_KEY; the result of
               // resolve is cast to Context, so the key has to map to a Context.
               ContextKey key = ContextKeys.CONTEXT_KEY;
               holder.getClass();
               Object result;
               // android.software.leanback is the package-manager feature that Android TV devices
               // declare, so this branch returns FeatureSupported there and FeatureUnsupported on
               // devices that lack it.
               if (!((Context) ContextResolver.resolve(holder, key)).getPackageManager().hasSystemFeature("android.software.leanback")) {
                  FeatureFlags.INSTANCE.getClass();
                  result = FeatureUnsupported.INSTANCE;
               } else {
                  result = FeatureSupported.INSTANCE;
               }
               return result;
            }
            case 5:
               // Codes 5 and 15 both report with 0, and code 14 reports with 1; the three branches
               // differ only in that second argument.
               ReportManager.report((ReportSink) input, 0);
               return unit;
            case 6:
               // Passes the Content.Builder straight to Candidate.Internal.b and returns its
               // result unchanged.
               return Candidate.Internal.b((Content.Builder) input);
            case 7: {
               // Turns an entry keyed by ClipKey into a KeyValuePair keyed by the plain string
               // inside it; case 8 performs the reverse conversion.
               Map.Entry entry = (Map.Entry) input;
               entry.getClass();
               // A null key in the entry throws NullPointerException when .key is read; the value
               // is carried over as is, null included.
               String key = ((ClipKey) entry.getKey()).key;
               Object value = entry.getValue();
               return new KeyValuePair(key, value);
            }
            case 8: {
               Map.Entry entry = (Map.Entry) input;
               entry.getClass();
               // key.getClass() rejects a null String key before a ClipKey is built around it.
               String key = (String) entry.getKey();
               key.getClass();
               ClipKey clipKey = new ClipKey(key);
               Object value = entry.getValue();
               return new KeyValuePair(clipKey, value);
            }
            case 9: {
               // Cases 9 and 10 are the bare-key counterparts of 7 and 8: 9 unwraps a ClipKey to
               // its string and 10 wraps a string in a new ClipKey, each failing on null input.
               ClipKey clipKey = (ClipKey) input;
               clipKey.getClass();
               return clipKey.key;
            }
            case 10: {
               String key = (String) input;
               key.getClass();
               return new ClipKey(key);
            }
            case 11: {
               // As with codes 2 and 3, only the cast to ReportSink happens before unit is
               // returned.
               ReportSink sink = (ReportSink) input;
               return unit;
            }
            case 12:
               ((Unreachable) input).getClass();
               throw new ClassCastException();
            case 13:
               ((Unreachable) input).getClass();
               throw new ClassCastException();
            case 14:
               // Same call as code 5 except the second argument is 1.
               ReportManager.report((ReportSink) input, 1);
               return unit;
            case 15:
               ReportManager.report((ReportSink) input, 0);
               return unit;
            case 16: {
               // Returns the following calendar day; LocalDate is immutable, so the input is
               // untouched, and month, year and leap-day rollovers are handled by plusDays.
               LocalDate date = (LocalDate) input;
               date.getClass();
               return date.plusDays(1L);
            }
            case 17: {
               Database database = (Database) input;
               database.getClass();
               // Rows are filtered by a state value bound as a parameter and sorted by
               // dropRecycleBinTime descending, so the clip with the largest drop time comes
               // first; safeBox is not filtered here.
               Statement statement = database.prepare("SELECT * FROM clip WHERE state=? ORDER BY dropRecycleBinTime desc");
               List<Clip> clips;
               try {
                  // Placeholders are numbered from 1, so this binds the value 1 to the single
                  // state=? slot; the binding has to be in place before the first step() runs the
                  // query.
                  statement.bindLong(1, 1L);
                  // Column lookup by name happens after binding and before stepping, with the same
                  // mapping as the other clip queries.
                  int idIndex = CursorUtil.getColumnIndex(statement, "id");
                  int contentIndex = CursorUtil.getColumnIndex(statement, "content");
                  int titleIndex = CursorUtil.getColumnIndex(statement, "title");
                  int timestampIndex = CursorUtil.getColumnIndex(statement, "timestamp");
                  int stateIndex = CursorUtil.getColumnIndex(statement, "state");
                  int priorityIndex = CursorUtil.getColumnIndex(statement, "priority");
                  int favouriteIndex = CursorUtil.getColumnIndex(statement, "favourite");
                  int tagsIndex = CursorUtil.getColumnIndex(statement, "tags");
                  int folderIdIndex = CursorUtil.getColumnIndex(statement, "folderId");
                  int safeBoxIndex = CursorUtil.getColumnIndex(statement, "safeBox");
                  int summaryIndex = CursorUtil.getColumnIndex(statement, "summary");
                  int dropRecycleBinTimeIndex = CursorUtil.getColumnIndex(statement, "dropRecycleBinTime");
                  int contentHashIndex = CursorUtil.getColumnIndex(statement, "contentHash");
                  int contentTypeIndex = CursorUtil.getColumnIndex(statement, "contentType");
                  int imageHashIndex = CursorUtil.getColumnIndex(statement, "imageHash");
                  int imagePathIndex = CursorUtil.getColumnIndex(statement, "imagePath");
                  int thumbnailPathIndex = CursorUtil.getColumnIndex(statement, "thumbnailPath");
                  int imageMimeTypeIndex = CursorUtil.getColumnIndex(statement, "imageMimeType");
                  int imageWidthIndex = CursorUtil.getColumnIndex(statement, "imageWidth");
                  int imageHeightIndex = CursorUtil.getColumnIndex(statement, "imageHeight");
                  int imageByteSizeIndex = CursorUtil.getColumnIndex(statement, "imageByteSize");
                  int thumbnailWidthIndex = CursorUtil.getColumnIndex(statement, "thumbnailWidth");
                  int thumbnailHeightIndex = CursorUtil.getColumnIndex(statement, "thumbnailHeight");
                  int thumbnailByteSizeIndex = CursorUtil.getColumnIndex(statement, "thumbnailByteSize");
                  int sortIndexIndex = CursorUtil.getColumnIndex(statement, "sortIndex");
                  int createTimeIndex = CursorUtil.getColumnIndex(statement, "createTime");
                  clips = new ArrayList<>();
                  // Same row loop as queryVisibleClips; only the filter and the ordering differ.
                  while (statement.step()) {
                     long id = statement.getLong(idIndex);
                     String content = statement.getString(contentIndex);
                     String title = statement.getString(titleIndex);
                     long timestamp = statement.getLong(timestampIndex);
                     int state = (int) statement.getLong(stateIndex);
                     int priority = (int) statement.getLong(priorityIndex);
                     boolean favourite = (int) statement.getLong(favouriteIndex) != 0;
                     String tags = statement.getString(tagsIndex);
                     int folderId = (int) statement.getLong(folderIdIndex);
                     boolean safeBox = (int) statement.getLong(safeBoxIndex) != 0;
                     String summary = statement.getString(summaryIndex);
                     long dropRecycleBinTime = statement.getLong(dropRecycleBinTimeIndex);
                     String contentHash = statement.getString(contentHashIndex);
                     String contentType = statement.getString(contentTypeIndex);
                     String imageHash = statement.getString(imageHashIndex);
                     String imagePath = statement.getString(imagePathIndex);
                     String thumbnailPath = statement.getString(thumbnailPathIndex);
                     String imageMimeType = statement.getString(imageMimeTypeIndex);
                     int imageWidth = (int) statement.getLong(imageWidthIndex);
                     int imageHeight = (int) statement.getLong(imageHeightIndex);
                     long imageByteSize = statement.getLong(imageByteSizeIndex);
                     int thumbnailWidth = (int) statement.getLong(thumbnailWidthIndex);
                     int thumbnailHeight = (int) statement.getLong(thumbnailHeightIndex);
                     long thumbnailByteSize = statement.getLong(thumbnailByteSizeIndex);
                     int sortIndex = (int) statement.getLong(sortIndexIndex);
                     long createTime = statement.getLong(createTimeIndex);
                     clips.add(new Clip(id, content, title, timestamp, state, priority, favourite, tags, folderId, safeBox, summary, dropRecycleBinTime, contentHash, contentType, imageHash, imagePath, thumbnailPath, imageMimeType, imageWidth, imageHeight, imageByteSize, thumbnailWidth, thumbnailHeight, thumbnailByteSize, sortIndex, createTime));
                  }
               } finally {
                  statement.close();
               }
               return clips;
            }
            case 18: {
               Database database = (Database) input;
               database.getClass();
               // COUNT(*) always yields exactly one row, so step() is expected to succeed; the 0
               // fallback covers the case where it does not.
               Statement statement = database.prepare("SELECT COUNT(*) FROM clip WHERE state=0 AND safeBox = 0");
               int count;
               try {
                  // Column 0 is the only column of the result; the long count is narrowed to int
                  // and boxed as an Integer on return.
                  count = statement.step() ? (int) statement.getLong(0) : 0;
               } finally {
                  statement.close();
               }
               return count;
            }
            case 19: {
               Database database = (Database) input;
               database.getClass();
               // Reads only clips with safeBox set and state 0, lowest priority value first and,
               // within one priority, newest timestamp first; for example priorities 2, 1, 1 with
               // timestamps 5, 9, 7 come out as (1,9), (1,7), (2,5).
               Statement statement = database.prepare("SELECT * FROM clip WHERE state=0 AND safeBox=1 ORDER BY priority ASC, timestamp DESC");
               List<Clip> clips;
               try {
                  int idIndex = CursorUtil.getColumnIndex(statement, "id");
                  int contentIndex = CursorUtil.getColumnIndex(statement, "content");
                  int titleIndex = CursorUtil.getColumnIndex(statement, "title");
                  int timestampIndex = CursorUtil.getColumnIndex(statement, "timestamp");
                  int stateIndex = CursorUtil.getColumnIndex(statement, "state");
                  int priorityIndex = CursorUtil.getColumnIndex(statement, "priority");
                  int favouriteIndex = CursorUtil.getColumnIndex(statement, "favourite");
                  int tagsIndex = CursorUtil.getColumnIndex(statement, "tags");
                  int folderIdIndex = CursorUtil.getColumnIndex(statement, "folderId");
                  int safeBoxIndex = CursorUtil.getColumnIndex(statement, "safeBox");
                  int summaryIndex = CursorUtil.getColumnIndex(statement, "summary");
                  int dropRecycleBinTimeIndex = CursorUtil.getColumnIndex(statement, "dropRecycleBinTime");
                  int contentHashIndex = CursorUtil.getColumnIndex(statement, "contentHash");
                  int contentTypeIndex = CursorUtil.getColumnIndex(statement, "contentType");
                  int imageHashIndex = CursorUtil.getColumnIndex(statement, "imageHash");
                  int imagePathIndex = CursorUtil.getColumnIndex(statement, "imagePath");
                  int thumbnailPathIndex = CursorUtil.getColumnIndex(statement, "thumbnailPath");
                  int imageMimeTypeIndex = CursorUtil.getColumnIndex(statement, "imageMimeType");
                  int imageWidthIndex = CursorUtil.getColumnIndex(statement, "imageWidth");
                  int imageHeightIndex = CursorUtil.getColumnIndex(statement, "imageHeight");
                  int imageByteSizeIndex = CursorUtil.getColumnIndex(statement, "imageByteSize");
                  int thumbnailWidthIndex = CursorUtil.getColumnIndex(statement, "thumbnailWidth");
                  int thumbnailHeightIndex = CursorUtil.getColumnIndex(statement, "thumbnailHeight");
                  int thumbnailByteSizeIndex = CursorUtil.getColumnIndex(statement, "thumbnailByteSize");
                  int sortIndexIndex = CursorUtil.getColumnIndex(statement, "sortIndex");
                  int createTimeIndex = CursorUtil.getColumnIndex(statement, "createTime");
                  clips = new ArrayList<>();
                  while (statement.step()) {
                     long id = statement.getLong(idIndex);
                     String content = statement.getString(contentIndex);
                     String title = statement.getString(titleIndex);
                     long timestamp = statement.getLong(timestampIndex);
                     int state = (int) statement.getLong(stateIndex);
                     int priority = (int) statement.getLong(priorityIndex);
                     boolean favourite = (int) statement.getLong(favouriteIndex) != 0;
                     String tags = statement.getString(tagsIndex);
                     int folderId = (int) statement.getLong(folderIdIndex);
                     boolean safeBox = (int) statement.getLong(safeBoxIndex) != 0;
                     String summary = statement.getString(summaryIndex);
                     long dropRecycleBinTime = statement.getLong(dropRecycleBinTimeIndex);
                     String contentHash = statement.getString(contentHashIndex);
                     String contentType = statement.getString(contentTypeIndex);
                     String imageHash = statement.getString(imageHashIndex);
                     String imagePath = statement.getString(imagePathIndex);
                     String thumbnailPath = statement.getString(thumbnailPathIndex);
                     String imageMimeType = statement.getString(imageMimeTypeIndex);
                     int imageWidth = (int) statement.getLong(imageWidthIndex);
                     int imageHeight = (int) statement.getLong(imageHeightIndex);
                     long imageByteSize = statement.getLong(imageByteSizeIndex);
                     int thumbnailWidth = (int) statement.getLong(thumbnailWidthIndex);
                     int thumbnailHeight = (int) statement.getLong(thumbnailHeightIndex);
                     long thumbnailByteSize = statement.getLong(thumbnailByteSizeIndex);
                     int sortIndex = (int) statement.getLong(sortIndexIndex);
                     long createTime = statement.getLong(createTimeIndex);
                     clips.add(new Clip(id, content, title, timestamp, state, priority, favourite, tags, folderId, safeBox, summary, dropRecycleBinTime, contentHash, contentType, imageHash, imagePath, thumbnailPath, imageMimeType, imageWidth, imageHeight, imageByteSize, thumbnailWidth, thumbnailHeight, thumbnailByteSize, sortIndex, createTime));
                  }
               } finally {
                  statement.close();
               }
               return clips;
            }
            case 20: {
               Database database = (Database) input;
               database.getClass();
               // Same filter as queryVisibleClips but ordered newest timestamp first and capped by
               // LIMIT ?, so it returns at most the bound number of rows and fewer when fewer rows
               // match.
               Statement statement = database.prepare("SELECT * FROM clip WHERE state=0 AND safeBox = 0 ORDER BY timestamp DESC LIMIT ?");
               List<Clip> clips;
               try {
                  // Binds 30 to the LIMIT placeholder, so at most 30 clips come back.
                  statement.bindLong(1, 30L);
                  int idIndex = CursorUtil.getColumnIndex(statement, "id");
                  int contentIndex = CursorUtil.getColumnIndex(statement, "content");
                  int titleIndex = CursorUtil.getColumnIndex(statement, "title");
                  int timestampIndex = CursorUtil.getColumnIndex(statement, "timestamp");
                  int stateIndex = CursorUtil.getColumnIndex(statement, "state");
                  int priorityIndex = CursorUtil.getColumnIndex(statement, "priority");
                  int favouriteIndex = CursorUtil.getColumnIndex(statement, "favourite");
                  int tagsIndex = CursorUtil.getColumnIndex(statement, "tags");
                  int folderIdIndex = CursorUtil.getColumnIndex(statement, "folderId");
                  int safeBoxIndex = CursorUtil.getColumnIndex(statement, "safeBox");
                  int summaryIndex = CursorUtil.getColumnIndex(statement, "summary");
                  int dropRecycleBinTimeIndex = CursorUtil.getColumnIndex(statement, "dropRecycleBinTime");
                  int contentHashIndex = CursorUtil.getColumnIndex(statement, "contentHash");
                  int contentTypeIndex = CursorUtil.getColumnIndex(statement, "contentType");
                  int imageHashIndex = CursorUtil.getColumnIndex(statement, "imageHash");
                  int imagePathIndex = CursorUtil.getColumnIndex(statement, "imagePath");
                  int thumbnailPathIndex = CursorUtil.getColumnIndex(statement, "thumbnailPath");
                  int imageMimeTypeIndex = CursorUtil.getColumnIndex(statement, "imageMimeType");
                  int imageWidthIndex = CursorUtil.getColumnIndex(statement, "imageWidth");
                  int imageHeightIndex = CursorUtil.getColumnIndex(statement, "imageHeight");
                  int imageByteSizeIndex = CursorUtil.getColumnIndex(statement, "imageByteSize");
                  int thumbnailWidthIndex = CursorUtil.getColumnIndex(statement, "thumbnailWidth");
                  int thumbnailHeightIndex = CursorUtil.getColumnIndex(statement, "thumbnailHeight");
                  int thumbnailByteSizeIndex = CursorUtil.getColumnIndex(statement, "thumbnailByteSize");
                  int sortIndexIndex = CursorUtil.getColumnIndex(statement, "sortIndex");
                  int createTimeIndex = CursorUtil.getColumnIndex(statement, "createTime");
                  clips = new ArrayList<>();
                  while (statement.step()) {
                     long id = statement.getLong(idIndex);
                     String content = statement.getString(contentIndex);
                     String title = statement.getString(titleIndex);
                     long timestamp = statement.getLong(timestampIndex);
                     int state = (int) statement.getLong(stateIndex);
                     int priority = (int) statement.getLong(priorityIndex);
                     boolean favourite = (int) statement.getLong(favouriteIndex) != 0;
                     String tags = statement.getString(tagsIndex);
                     int folderId = (int) statement.getLong(folderIdIndex);
                     boolean safeBox = (int) statement.getLong(safeBoxIndex) != 0;
                     String summary = statement.getString(summaryIndex);
                     long dropRecycleBinTime = statement.getLong(dropRecycleBinTimeIndex);
                     String contentHash = statement.getString(contentHashIndex);
                     String contentType = statement.getString(contentTypeIndex);
                     String imageHash = statement.getString(imageHashIndex);
                     String imagePath = statement.getString(imagePathIndex);
                     String thumbnailPath = statement.getString(thumbnailPathIndex);
                     String imageMimeType = statement.getString(imageMimeTypeIndex);
                     int imageWidth = (int) statement.getLong(imageWidthIndex);
                     int imageHeight = (int) statement.getLong(imageHeightIndex);
                     long imageByteSize = statement.getLong(imageByteSizeIndex);
                     int thumbnailWidth = (int) statement.getLong(thumbnailWidthIndex);
                     int thumbnailHeight = (int) statement.getLong(thumbnailHeightIndex);
                     long thumbnailByteSize = statement.getLong(thumbnailByteSizeIndex);
                     int sortIndex = (int) statement.getLong(sortIndexIndex);
                     long createTime = statement.getLong(createTimeIndex);
                     clips.add(new Clip(id, content, title, timestamp, state, priority, favourite, tags, folderId, safeBox, summary, dropRecycleBinTime, contentHash, contentType, imageHash, imagePath, thumbnailPath, imageMimeType, imageWidth, imageHeight, imageByteSize, thumbnailWidth, thumbnailHeight, thumbnailByteSize, sortIndex, createTime));
                  }
               } finally {
                  statement.close();
               }
               return clips;
            }
            case 21: {
               Database database = (Database) input;
               database.getClass();
               // Filters on contentHash with no ORDER BY; every other column is mapped exactly as
               // in the other clip queries.
               Statement statement = database.prepare("SELECT * FROM clip WHERE contentHash = ''");
               List<Clip> clips;
               try {
                  int idIndex = CursorUtil.getColumnIndex(statement, "id");
                  int contentIndex = CursorUtil.getColumnIndex(statement, "content");
                  int titleIndex = CursorUtil.getColumnIndex(statement, "title");
                  int timestampIndex = CursorUtil.getColumnIndex(statement, "timestamp");
                  int stateIndex = CursorUtil.getColumnIndex(statement, "state");
                  int priorityIndex = CursorUtil.getColumnIndex(statement, "priority");
                  int favouriteIndex = CursorUtil.getColumnIndex(statement, "favourite");
                  int tagsIndex = CursorUtil.getColumnIndex(statement, "tags");
                  int folderIdIndex = CursorUtil.getColumnIndex(statement, "folderId");
                  int safeBoxIndex = CursorUtil.getColumnIndex(statement, "safeBox");
                  int summaryIndex = CursorUtil.getColumnIndex(statement, "summary");
                  int dropRecycleBinTimeIndex = CursorUtil.getColumnIndex(statement, "dropRecycleBinTime");
                  int contentHashIndex = CursorUtil.getColumnIndex(statement, "contentHash");
                  int contentTypeIndex = CursorUtil.getColumnIndex(statement, "contentType");
                  int imageHashIndex = CursorUtil.getColumnIndex(statement, "imageHash");
                  int imagePathIndex = CursorUtil.getColumnIndex(statement, "imagePath");
                  int thumbnailPathIndex = CursorUtil.getColumnIndex(statement, "thumbnailPath");
                  int imageMimeTypeIndex = CursorUtil.getColumnIndex(statement, "imageMimeType");
                  int imageWidthIndex = CursorUtil.getColumnIndex(statement, "imageWidth");
                  int imageHeightIndex = CursorUtil.getColumnIndex(statement, "imageHeight");
                  int imageByteSizeIndex = CursorUtil.getColumnIndex(statement, "imageByteSize");
                  int thumbnailWidthIndex = CursorUtil.getColumnIndex(statement, "thumbnailWidth");
                  int thumbnailHeightIndex = CursorUtil.getColumnIndex(statement, "thumbnailHeight");
                  int thumbnailByteSizeIndex = CursorUtil.getColumnIndex(statement, "thumbnailByteSize");
                  int sortIndexIndex = CursorUtil.getColumnIndex(statement, "sortIndex");
                  int createTimeIndex = CursorUtil.getColumnIndex(statement, "createTime");
                  clips = new ArrayList<>();
                  while (statement.step()) {
                     long id = statement.getLong(idIndex);
                     String content = statement.getString(contentIndex);
                     String title = statement.getString(titleIndex);
                     long timestamp = statement.getLong(timestampIndex);
                     int state = (int) statement.getLong(stateIndex);
                     int priority = (int) statement.getLong(priorityIndex);
                     boolean favourite = (int) statement.getLong(favouriteIndex) != 0;
                     String tags = statement.getString(tagsIndex);
                     int folderId = (int) statement.getLong(folderIdIndex);
                     boolean safeBox = (int) statement.getLong(safeBoxIndex) != 0;
                     String summary = statement.getString(summaryIndex);
                     long dropRecycleBinTime = statement.getLong(dropRecycleBinTimeIndex);
                     String contentHash = statement.getString(contentHashIndex);
                     String contentType = statement.getString(contentTypeIndex);
                     String imageHash = statement.getString(imageHashIndex);
                     String imagePath = statement.getString(imagePathIndex);
                     String thumbnailPath = statement.getString(thumbnailPathIndex);
                     String imageMimeType = statement.getString(imageMimeTypeIndex);
                     int imageWidth = (int) statement.getLong(imageWidthIndex);
                     int imageHeight = (int) statement.getLong(imageHeightIndex);
                     long imageByteSize = statement.getLong(imageByteSizeIndex);
                     int thumbnailWidth = (int) statement.getLong(thumbnailWidthIndex);
                     int thumbnailHeight = (int) statement.getLong(thumbnailHeightIndex);
                     long thumbnailByteSize = statement.getLong(thumbnailByteSizeIndex);
                     int sortIndex = (int) statement.getLong(sortIndexIndex);
                     long createTime = statement.getLong(createTimeIndex);
                     clips.add(new Clip(id, content, title, timestamp, state, priority, favourite, tags, folderId, safeBox, summary, dropRecycleBinTime, contentHash, contentType, imageHash, imagePath, thumbnailPath, imageMimeType, imageWidth, imageHeight, imageByteSize, thumbnailWidth, thumbnailHeight, thumbnailByteSize, sortIndex, createTime));
                  }
               } finally {
                  statement.close();
               }
               return clips;
            }
            case 22:
               // Codes 22 and 23 delegate to the helper methods, whose row mapping matches the
               // inline cases.
               return queryAllClips(input);
            case 23:
               return queryVisibleClips(input);
            case 24: {
               Database database = (Database) input;
               database.getClass();
               // EXISTS returns a single row holding 1 when the table has any row and 0 otherwise,
               // and it can stop at the first row instead of counting them all.
               Statement statement = database.prepare("SELECT EXISTS(SELECT 1 FROM clip)");
               try {
                  // Both a missing row and a 0 leave exists false; only a nonzero value sets it to
                  // true.
                  if (statement.step() && (int) statement.getLong(0) != 0) {
                     exists = true;
                  }
               } finally {
                  statement.close();
               }
               // Returned boxed as a Boolean.
               return exists;
            }
            case 25: {
               // A null tag throws before trimming; the trimmed text is converted to a String and
               // handed with "#" to StringFormat.wrap, whose result is returned.
               String tag = (String) input;
               tag.getClass();
               return StringFormat.wrap("#", StringExtensions.trim(tag).toString());
            }
            case 26: {
               View view = (View) input;
               view.getClass();
               // Looks up the view with id bin and casts it to LottieAnimationView; findViewById
               // returns null when the id is absent, and the null check then skips the call.
               LottieAnimationView animationView = (LottieAnimationView) view.findViewById(R.id.bin);
               // d() is called only when the view exists and I.i() returns false; otherwise
               // nothing happens and unit is still returned.
               if (animationView != null && !animationView.I.i()) {
                  animationView.d();
               }
               return unit;
            }
            case 27:
               // Casts to Clip and returns its content through the getter; a null input throws
               // NullPointerException.
               return ((Clip) input).getContent();
            case 28: {
               GenerationConfig.Builder builder = (GenerationConfig.Builder) input;
               builder.getClass();
               // A temperature of 0.2 keeps model sampling close to the most likely tokens, giving
               // steadier answers, and the JSON MIME type asks the model to reply in JSON. The
               // builder is changed in place and unit is returned, so the caller builds the config
               // afterward.
               builder.temperature = 0.2F;
               builder.responseMimeType = "application/json";
               return unit;
            }
            default: {
               // Used for every code not matched above. Joins the String key and the value with
               // "=", so key "mode" and a value whose toString() is "on" give "mode=on"; a null
               // value prints as "null".
               Map.Entry entry = (Map.Entry) input;
               entry.getClass();
               return (String) entry.getKey() + "=" + (DateTimeThrowableScope) entry.getValue();
            }
         }
      } catch (Throwable thrown) {
         // Catches every Throwable, Errors included, and hands it to rethrow, which never returns
         // normally; the throw keyword is there only so the compiler sees the branch end.
         throw rethrow(thrown);
      }
   }

   // Rethrows any throwable unchecked, so checked exceptions pass through invoke().
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The cast to T is erased at run time and never checked, so the original throwable
      // propagates with its own class and stack trace instead of being wrapped.
      throw (T) thrown;
   }
}
