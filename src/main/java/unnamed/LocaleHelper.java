package unnamed;

import android.content.res.Configuration;
import android.os.LocaleList;
import androidx.core.os.LocaleListCompat;

public abstract class LocaleHelper {

    /**
     * Copies the locales of changes into config when they differ from those of reference.
     *
     * @param reference The base configuration to diff against
     * @param changes   The configuration that has changed parts
     * @param config    The configuration to update
     */
    public static void applyLocaleChange(Configuration reference, Configuration changes, Configuration config) {
        LocaleList localeListBefore = reference.getLocales();
        LocaleList localeListAfter = changes.getLocales();

        // Config is left untouched when the lists are equal. Otherwise both the list and the
        // single locale field are copied so they stay consistent.
        if (!localeListBefore.equals(localeListAfter)) {
            config.setLocales(localeListAfter);
            config.locale = changes.locale;
        }
    }

    /**
     * Store LocaleListCompat object passed in parameters as the default application local list.
     *
     * @param locales the current application locale list.
     */
    public static void setDefaultLocales(LocaleListCompat locales) {
        // This changes the process-wide default list, not just one Configuration. The language-tag
        // round trip builds a fresh LocaleList.
        LocaleList.setDefault(LocaleList.forLanguageTags(locales.toLanguageTags()));
    }

    /**
     * Get Configuration locales as a LocaleListCompat object.
     *
     * @param config the configuration to extract LocaleList from.
     * @return the LocaleListCompat containing the configuration LocaleList.
     */
    public static LocaleListCompat getAppLocales(Configuration config) {
        return LocaleListCompat.forLanguageTags(config.getLocales().toLanguageTags());
    }

    /**
     * Store LocaleListCompat object passed in parameters as the configuration LocaleList.
     *
     * @param config the configuration to update with new LocaleListCompat.
     * @param locales the current application locale list.
     */
    public static void setConfigLocales(Configuration config, LocaleListCompat locales) {
        // Replaces the whole locale list on config.
        config.setLocales(LocaleList.forLanguageTags(locales.toLanguageTags()));
    }
}
