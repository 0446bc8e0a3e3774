/*
 * Exposes java.time parsing, conversion and formatting, plus font-variation parsing, as static
 * one-line calls. Each named formatter getter compiles a fresh DateTimeFormatter from a fixed
 * pattern on every call, with no zone attached, so formatting an Instant needs withZone first. The
 * conversion helpers chain from Date or TimeZone through Instant and ZoneId to ZonedDateTime, and
 * from there to epoch seconds.
 */
package app.compat;

import android.graphics.fonts.FontVariationAxis;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.OffsetDateTime;
import java.time.OffsetTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.chrono.ChronoZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.TemporalAccessor;
import java.util.Date;
import java.util.TimeZone;

/** Static wrappers around java.time and font-variation APIs. */
public abstract class DateTimeUtils {
    /**
     * HH is the 0 to 23 hour with two digits, so 3 in the afternoon prints as 15.
     */
    public static DateTimeFormatter getStandardDateTimeFormatter() { return DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"); }
    public static DateTimeFormatter getMillisDateTimeFormatter() { return DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss.SSS"); }
    public static DateTimeFormatter getCompactDateFormatter() { return DateTimeFormatter.ofPattern("yyyyMMdd"); }
    public static DateTimeFormatter getSlashDateTimeFormatter() { return DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm:ss"); }
    public static DateTimeFormatter getSlashDateFormatter() { return DateTimeFormatter.ofPattern("yyyy/MM/dd"); }
    public static DateTimeFormatter getDashDayFirstFormatter() { return DateTimeFormatter.ofPattern("dd-MM-yyyy HH:mm:ss"); }
    public static DateTimeFormatter getSlashDayFirstFormatter() { return DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm:ss"); }
    public static DateTimeFormatter getDotDayFirstFormatter() { return DateTimeFormatter.ofPattern("dd.MM.yyyy HH:mm:ss"); }
    public static DateTimeFormatter getUsDateTimeFormatter() { return DateTimeFormatter.ofPattern("MM/dd/yyyy HH:mm:ss"); }
    /**
     * Single-letter M and d print without padding, so month 3 day 7 reads 3월7일, unlike the
     * two-digit MM and dd patterns above.
     */
    public static DateTimeFormatter getKoreanDateTimeFormatter() { return DateTimeFormatter.ofPattern("yyyy년M월d일 HH:mm:ss"); }
    public static DateTimeFormatter getCjkDateTimeFormatter() { return DateTimeFormatter.ofPattern("yyyy年M月d日 HH:mm:ss"); }
    /**
     * The time fields are unpadded here as well: 9 hours 5 minutes 3 seconds prints as 9时5分3秒.
     */
    public static DateTimeFormatter getCjkFullDateTimeFormatter() { return DateTimeFormatter.ofPattern("yyyy年M月d日 H时m分s秒"); }
    /**
     * The quoted T is a literal separator. No zone or offset is printed, so the text alone does
     * not fix an instant.
     */
    public static DateTimeFormatter getIsoDateTimeFormatter() { return DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss"); }

    public static LocalTime getMinimumLocalTime() { return LocalTime.MIN; }
    /**
     * LocalTime.of throws DateTimeException when an argument leaves its range: hour 0 to 23,
     * minute and second 0 to 59, nano 0 to 999,999,999.
     */
    public static LocalTime createLocalTime(int h, int m, int s, int n) { return LocalTime.of(h, m, s, n); }
    public static int getSecondField(LocalDateTime t) { return t.getSecond(); }
    public static int getNanoField(LocalDateTime t) { return t.getNano(); }
    public static int getMinuteField(LocalDateTime t) { return t.getMinute(); }
    /**
     * The parse helpers throw DateTimeParseException on text that is not in ISO form. parseZoneId
     * throws DateTimeException for an unknown or malformed id.
     */
    public static OffsetTime parseOffsetTime(String s) { return OffsetTime.parse(s); }
    public static LocalTime parseLocalTime(String s) { return LocalTime.parse(s); }
    public static OffsetDateTime parseOffsetDateTime(String s) { return OffsetDateTime.parse(s); }
    public static ZoneId parseZoneId(String s) { return ZoneId.of(s); }

    public static ZoneId toZoneId(TimeZone tz) { return tz.toZoneId(); }
    public static Instant toInstant(Date d) { return d.toInstant(); }
    public static ZonedDateTime toZonedDateTime(Instant i, ZoneId z) { return ZonedDateTime.ofInstant(i, z); }
    /**
     * Counts whole seconds from the epoch after applying the value's own offset, so one instant
     * gives the same number in any zone.
     */
    public static long toEpochSeconds(ChronoZonedDateTime<?> dateTime) { return dateTime.toEpochSecond(); }

    public static DateTimeFormatter createFormatter(String pattern) { return DateTimeFormatter.ofPattern(pattern); }
    public static DateTimeFormatter withZone(DateTimeFormatter f, ZoneId z) { return f.withZone(z); }
    public static String formatDateTime(DateTimeFormatter f, TemporalAccessor t) { return f.format(t); }

    public static FontVariationAxis[] parseFontVariationAxes(String settings) {
        return FontVariationAxis.fromFontVariationSettings(settings);
    }

}
