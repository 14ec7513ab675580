package unnamed;

import android.content.DialogInterface;

import com.ralrofen.ship.clipboard.ui.activity.SettingsActivity;

import java.util.List;

/** The choice dialogs over an enum list: kind 0 the clip font size, kind 1 the OCR language. */
public final class OcrLanguageListener implements DialogInterface.OnClickListener {
    public final List entries;
    public final SettingsActivity activity;
    public final byte kind;

    public OcrLanguageListener(List entries, SettingsActivity activity, byte kind) {
        this.entries = entries;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ActivitySettingsBinding binding = activity.binding;
        if (kind == 0) {
            ScaleConfig size = (ScaleConfig) entries.get(which);
            SharedPrefsHelper.putValue(activity, ScaleConfigReader.KEY, size.name(), 24);
            binding.clipFontSizeSummary.setText(activity.getString(size.labelRes));
            AnalyticsLogger.logEvent("clip_font_size", new EventParam("value", size.name()));
        } else {
            OcrLanguage language = (OcrLanguage) entries.get(which);
            SharedPrefsHelper.putValue(activity, "ocr_language", language.name(), 24);
            binding.ocrLanguage.setText(activity.getString(language.labelRes));
            AnalyticsLogger.logEvent("ocr_language", new EventParam("value", language.name()));
        }
        dialog.dismiss();
    }
}
