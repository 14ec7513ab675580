package unnamed;

import com.ralrofen.ship.clipboard.R;

import java.util.Arrays;
import java.util.List;

/** The script screen OCR recognises; stored by name under "ocr_language". */
public enum OcrLanguage {
    LATIN(R.string.ocr_language_latin),
    CHINESE(R.string.ocr_language_chinese),
    JAPANESE(R.string.ocr_language_japanese),
    KOREAN(R.string.ocr_language_korean),
    DEVANAGARI(R.string.ocr_language_devanagari);

    public final int labelRes;

    OcrLanguage(int labelRes) {
        this.labelRes = labelRes;
    }

    public static final List<OcrLanguage> entries = Arrays.asList(values());
    public static final Companion Companion = new Companion();

    public static final class Companion {
    }
}
