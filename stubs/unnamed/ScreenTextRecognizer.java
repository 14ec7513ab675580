// Stand-in for the on-device text recogniser (a native model), described at the class below.
package unnamed;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

/**
 * Stand-in for the on-device text recogniser (a model in native code that can't run here): it
 * reads the texts that the captured frame shows (kept by the ScreenProjection capture stand-in),
 * one block each, with the characters that the chosen language's recogniser reads: Latin script
 * and common signs always, plus that language's script.
 */
public final class ScreenTextRecognizer {
    private ScreenTextRecognizer() {}

    public static List<String> recognize(Bitmap frame, OcrLanguage language) {
        EnumSet<Character.UnicodeScript> scripts = EnumSet.of(Character.UnicodeScript.COMMON,
                Character.UnicodeScript.INHERITED, Character.UnicodeScript.LATIN);
        switch (language) {
            case CHINESE: scripts.add(Character.UnicodeScript.HAN); break;
            case JAPANESE: scripts.addAll(EnumSet.of(Character.UnicodeScript.HAN,
                    Character.UnicodeScript.HIRAGANA, Character.UnicodeScript.KATAKANA)); break;
            case KOREAN: scripts.add(Character.UnicodeScript.HANGUL); break;
            case DEVANAGARI: scripts.add(Character.UnicodeScript.DEVANAGARI); break;
            default: break;
        }
        List<String> blocks = new ArrayList<>();
        List<String> texts = ScreenProjection.FRAME_TEXTS.get(frame);
        if (texts == null) return blocks;
        for (String text : texts) {
            StringBuilder read = new StringBuilder();
            text.codePoints().filter(c -> scripts.contains(Character.UnicodeScript.of(c))).forEach(read::appendCodePoint);
            String block = read.toString().trim();
            if (!block.isEmpty()) blocks.add(block);
        }
        return blocks;
    }
}
