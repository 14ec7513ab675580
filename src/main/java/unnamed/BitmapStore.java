/*
 * Interface to store bitmaps, get one by size with or without a config, and clear held memory
 * entirely or by trim level.
 */
package unnamed;

import android.graphics.Bitmap;

public abstract interface BitmapStore {
	void put(Bitmap bitmap);
	Bitmap get(int width, int height, Bitmap.Config config);
	Bitmap getBitmap(int width, int height);
	void clearMemory();
	void trimMemory(int level);
}
