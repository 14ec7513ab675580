/*
 * Reads the stored OCR language name and maps it to an OcrLanguage.
 */
package unnamed;

import android.content.Context;

/** The stored OCR language ("CHINESE" when none or an unknown name is stored). */
public final class LanguagePrefs {
    private LanguagePrefs() {}

    public static OcrLanguage getOcrLanguage(Context context) {
        String name = SharedPrefsHelper.getString2(context, "ocr_language", "CHINESE", "default");
        for (OcrLanguage language : OcrLanguage.values()) {
            // The match is exact and case-sensitive, so "chinese" or a name no longer in the enum
            // falls back to CHINESE.
            if (language.name().equals(name)) {
                return language;
            }
        }
        return OcrLanguage.CHINESE;
    }
}
