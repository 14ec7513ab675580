/*
 * Computes, when initialized, the current UTC offset in minutes and a lowercase language and
 * country pair joined with "-" from the default locale. Both getters call checkInitialized before
 * returning the stored value.
 */
package unnamed;

import java.util.Calendar;
import java.util.Locale;

public final class TimeZoneLocale extends InitializableBase {

  public String localeTag;
  public long utcOffsetMinutes;

  @Override
  public final boolean onInitialize() {
    Calendar calendar = Calendar.getInstance();
    // Zone offset plus daylight offset, from milliseconds to minutes.
    this.utcOffsetMinutes = (calendar.get(15) + calendar.get(16)) / 60000L;
    Locale locale = Locale.getDefault();
    String language = locale.getLanguage();
    Locale locale2 = Locale.ENGLISH;
    // Lowercasing with Locale.ENGLISH keeps the result independent of the device's own case rules.
    language = language.toLowerCase(locale2);
    String country = locale.getCountry().toLowerCase(locale2);
    int languageLength = String.valueOf(language).length();
    int countryLength = String.valueOf(country).length();
    this.localeTag = StringConcat.join(new StringBuilder(languageLength + 1 + countryLength), language, "-", country);
    return false;
  }

  public final long getUtcOffsetMinutes() {
    checkInitialized();
    return this.utcOffsetMinutes;
  }

  public final String getLocaleTag() {
    checkInitialized();
    return this.localeTag;
  }

  public TimeZoneLocale(ComponentHost host) {
    super(host);
  }

}
