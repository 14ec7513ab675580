/*
 * Backs up app data. It locates the databases directory and builds a File for each configured
 * database name. It copies .webp images from a local backup directory into a "clipboard_images"
 * folder inside a Storage Access Framework tree, first deleting copies whose names are no longer
 * present locally. It checks that the stored export tree is writable before running
 * ClipTaskContinuation on the IO dispatcher, and reads that tree's URI from shared preferences.
 * Throwables from the image copy, checked ones included, are rethrown unchanged through
 * sneakyThrow.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import androidx.documentfile.provider.DocumentFile;

import kotlin.Lazy;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;
import kotlin.io.FilesKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlin.text.StringsKt;

public abstract class BackupUtils {
	// Returns the index of key, or -(insertion point + 1) when it is absent
	public static final int binarySearch(long[] values, long key)
	{
	    int i = 0;
	    int j = -1 + values.length;
	    while (i <= j)
	    {
	      // The unsigned shift keeps the midpoint correct even if i + j overflows int. The array
	      // must be sorted ascending, and with duplicates any matching index may be returned.
	      // Example: values {10, 20, 30}, key 25: k=1 gives 20<25, so i=2; k=2 gives 30>25, so
	      // j=1; the loop ends and the method returns -(2+1) = -3, which encodes insertion point
	      // 2.
	      int k = i + j >>> 1;
	      long l = values[k];
	      if (key > l)
	      {
	        i = k + 1;
	      }
	      else
	      {
	        if (key >= l)
	          return k;
	        j = k - 1;
	      }
	    }
	    return -(i + 1);
	  }

	 /**
	  * The path is built under the platform data directory from the package name; nothing checks
	  * that it exists.
	  */
	 public static File getDatabaseDirectory(Context context)
	  {
	    return new File(Environment.getDataDirectory(), "/data/" + context.getPackageName() + "/databases");
	  }
	  
	  /**
	   * Returns one File per name in DatabaseConfig.databaseNames, in list order, which forces the
	   * lazy value; the files are not checked for existence.
	   */
	  public static ArrayList listDatabaseFiles(Context context) {
	      List<String> databaseNames = (List)DatabaseConfig.databaseNames.getValue();
	      // sizeOrDefault only sets the initial capacity, falling back to 10.
	      int size = CollectionUtils.sizeOrDefault(databaseNames, 10);
	      ArrayList<File> result = new ArrayList<>(size);
	      
	      for (String it : databaseNames) {
	         Lazy databaseNamesLazy = DatabaseConfig.databaseNames;
	         result.add(new File(getDatabaseDirectory(context), it));
	      }
	      
	      return result;
	   }

	  public static void backupClipboardImages(Context context, DocumentFile exportDirectory)
	  {
	    try {
	    // The local source directory is created if missing, so a first run lists an empty
	    // directory instead of failing.
	    File dbDirectory = new BackupDirectory(context).directory;
	    if (!dbDirectory.exists())
	      dbDirectory.mkdirs();
	    DocumentFile backupFile = exportDirectory.findFile("clipboard_images");
	    // An entry named clipboard_images that is missing or is not a directory is deleted and
	    // recreated as a directory.
	    if ((backupFile == null) || (!"vnd.android.document/directory".equals(DocumentFileUtils.queryForString(context, backupFile.getUri(), "mime_type"))))
	    {
	      if (backupFile != null)
	        backupFile.delete();
	      Context directoryContext = context;
	      Uri parentUri = exportDirectory.getUri();
	      Uri directoryUri = null;
	      try {
	        // A failure in createDocument is swallowed; the null URI then leaves backupFile null
	        // and the method stops below.
	        directoryUri = DocumentsContract.createDocument(directoryContext.getContentResolver(), parentUri, "vnd.android.document/directory", "clipboard_images");
	      } catch (Exception e) {
	      }
	      backupFile = directoryUri != null ? DocumentFile.fromTreeUri(directoryContext, directoryUri) : null;
	    }
	    if (backupFile == null) {
	      Preconditions4.fail("Could not create image backup directory");
	      return;
	    }
	    // listFiles returns null when the path is not a readable directory, and that case becomes
	    // an empty list at the next check.
	    File[] backupDirFiles = dbDirectory.listFiles();
	    List<File> imageFiles;
	    if (backupDirFiles != null) {
	      ArrayList<File> webpFiles = new ArrayList<>();
	      for (File file : backupDirFiles) {
	        // The extension match ignores case, so "a.WEBP" is kept; the file must also pass
	        // BackupDirectory.isBackupCandidate.
	        if (file.isFile() && FilesKt.getExtension(file).equalsIgnoreCase("webp"))
	          webpFiles.add(file);
	      }
	      ArrayList<File> acceptedFiles = new ArrayList<>();
	      for (File file : webpFiles) {
	        if (BackupDirectory.isBackupCandidate(file))
	          acceptedFiles.add(file);
	      }
	      imageFiles = acceptedFiles;
	    } else {
	      imageFiles = null;
	    }
	    if (imageFiles == null)
	      imageFiles = CollectionsKt.emptyList();
	    ArrayList<String> imageNames = new ArrayList<>(CollectionUtils.sizeOrDefault(imageFiles, 10));
	    for (File file : imageFiles) {
	      String name = file.getName();
	      imageNames.add(name != null ? name : "");
	    }
	    // This is the set of names that should exist in the target; it decides which remote
	    // entries are stale.
	    Set<String> backupFileNames = CollectionsKt.toSet(imageNames);
	    DocumentFile[] allFiles = backupFile.listFiles();
	    List<DocumentFile> delete = new ArrayList<>();
	    for (DocumentFile myIterator : allFiles) {
	      String contentType = DocumentFileUtils.queryForString(context, myIterator.getUri(), "mime_type");
	      // Subdirectories and entries whose mime type cannot be read are left alone; any other
	      // file not named locally is deleted.
	      if ((!"vnd.android.document/directory".equals(contentType)) && (!TextUtils.isEmpty(contentType)))
	      {
	        String fileName = myIterator.getName();
	        if (!CollectionsKt.contains(backupFileNames, fileName))
	          delete.add(myIterator);
	      }
	    }
	    for (DocumentFile file : delete)
	      file.delete();
	    for (File file : imageFiles) {
	      String fileName = file.getName();
	      if (fileName == null)
	    	  fileName = "";
	      // Any existing copy is removed before creation, so each run rewrites every image in full
	      // rather than keeping an older copy.
	      DocumentFile existing = backupFile.findFile(fileName);
	      if (existing != null)
	    	  existing.delete();
	      String outName = file.getName();
	      if (outName == null)
	    	  outName = "";
	      Context targetContext = context;
	      Uri parentUri = backupFile.getUri();
	      Uri createdUri = null;
	      try {
	        createdUri = DocumentsContract.createDocument(targetContext.getContentResolver(), parentUri, "image/webp", outName);
	      } catch (Exception e) {
	      }
	      DocumentFile createdFile = createdUri != null ? DocumentFile.fromTreeUri(targetContext, createdUri) : null;
	      if (createdFile == null) {
	         String name = file.getName();
	         String shownName = name != null ? name : "";
	         // Unlike a failure to create the folder, a failure to create a single image file
	         // throws and aborts the whole run.
	         throw new IllegalStateException("Could not create image backup file: " + shownName);
	      }
	      DocumentFile targetFile = createdFile;
	      Lazy databaseNamesLazy = DatabaseConfig.databaseNames;
	      OutputStream output = context.getContentResolver().openOutputStream(targetFile.getUri());
	      // A null stream is reported through Preconditions4.fail and the method returns, so the
	      // remaining images are not copied.
	      if (output == null) {
	         Preconditions4.fail(Intrinsics.stringPlus("Could not open backup output: ", targetFile.getName()));
	         return;
	      }
	      try {
	         FileInputStream input = new FileInputStream(file);
	         try {
	            // The copy uses an 8192-byte buffer. On error, closeFinally closes the input with
	            // the error attached, and the outer handler does the same for the output.
	            ByteStreamsKt.copyTo(input, output, 8192);
	         } catch (Throwable error) {
	            CloseableKt.closeFinally(input, error);
	            throw error;
	         }
	         input.close();
	      } catch (Throwable error) {
	         CloseableKt.closeFinally(output, error);
	         throw error;
	      }
	      output.close();
	   }
	    Logging.logger.tag("DB_Backup");
	    imageFiles.size();
	    Logging.logger.debug();
	    } catch (Throwable thrown) {
	      // Any throwable, checked or not, propagates as itself instead of being wrapped.
	      throw sneakyThrow(thrown);
	    }
	  }
		
	  public static Object checkDirectoryAndRun(Context context, Uri backupExportUri, Continuation completion) {
		      Uri documentUri = DocumentsContract.buildDocumentUriUsingTree(backupExportUri, DocumentsContract.getTreeDocumentId(backupExportUri));
		      DocumentFile backupDocumentFile = DocumentFile.fromTreeUri(context, documentUri);
		      // 2 is the write grant flag and 0 means granted. Without write permission the method
		      // returns "" without starting the task.
		      if (context.checkCallingOrSelfUriPermission(documentUri, 2) == 0) {
		    	 String mimeType = DocumentFileUtils.queryForString(context, documentUri, "mime_type");
		    	 long flagsValue = 0L;
			    	ContentResolver resolver = context.getContentResolver();
			    	Cursor c = null;
			        try {
			              // Any query failure, including a null cursor, is logged and leaves flags
			              // at 0, so the tree then counts as not writable.
			              c = resolver.query(documentUri, new String[]{"flags"}, null, null, null);
			              if (c.moveToFirst() && !c.isNull(0)) {
			                 flagsValue = c.getLong(0);
			              }
			           } catch (Exception e) {
			              Log.w("DocumentFile", "Failed query: " + e);
			           } finally {
			              DocumentFileUtils.closeQuietly(c);
			           }
			        int flags = (int) flagsValue;

		         // Writable when deletable, a directory that supports creation, or a writable file
		         if (!TextUtils.isEmpty(mimeType) && ((flags & 4) != 0 || 
		              "vnd.android.document/directory".equals(mimeType) && (flags & 8) != 0 || 
		              !TextUtils.isEmpty(mimeType) && (flags & 2) != 0)) {
		            CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
		            // The task runs on the IO dispatcher, and the result of withContext is
		            // returned as is; this may be the coroutine suspension marker.
		            return BuildersKt.withContext(Dispatchers.getIO(), new ClipTaskContinuation(context, backupDocumentFile, null, (byte) 1), completion);
		         }
		      }

		      return "";
		   }
	  
	  /**
	   * Reads "backup_export_dir_uri" from preferences. A null or blank value such as "  " yields
	   * null; anything else is parsed as a URI without validation.
	   */
	  public static Uri getBackupExportUri(Context context)
	  {
	    int prefsMode = SharedPrefsHelper.ZERO;
	    String str = SharedPrefsHelper.getString2(context, "backup_export_dir_uri", "", "default");
	    Uri localUri = null;
	    if (str != null)
	    {
	      if (StringsKt.isBlank(str))
	        str = null;
	      if (str != null)
	        localUri = Uri.parse(str);
	    }
	    return localUri;
	  }

	  // Rethrows checked exceptions without declaring them
	  @SuppressWarnings("unchecked")
	  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
	    // T erases to Throwable, so the cast never fails and the original throwable escapes. The
	    // RuntimeException return type only lets callers write "throw sneakyThrow(t)".
	    throw (T) thrown;
	  }
	  
}
