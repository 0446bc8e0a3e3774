package app.compat;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.fonts.Font;
import android.graphics.fonts.FontFamily;
import android.graphics.fonts.FontStyle;
import android.os.ParcelFileDescriptor;

import java.io.IOException;
import java.io.InputStream;

import fontprovider.FontFile;

/**
 * Builds typefaces with the Font and FontFamily builders. Every failure returns null, except in
 * the two methods that always throw.
 */
public final class CompatFontProvider extends FontProvider {

public CompatFontProvider() {
super(0);
}

@Override
public final Typeface createFromResources(Context context, Resources resources, int i, String str, int i2) {
try {
Font build = new Font.Builder(resources, i).build();
FontFamily build2 = new FontFamily.Builder(build).build();
// The typeface style is taken from the font itself.
return new Typeface.CustomFallbackBuilder(build2).setStyle(build.getStyle()).build();
} catch (Exception unused) {
return null;
}
}

@Override
public final Typeface createFromFontFamily(Context context, fontresources.ItemChildClickListener familyEntry, Resources resources, int i) {
try {
fontresources.FontEntry[] entries = familyEntry.entries;
FontFamily.Builder firstFontPath = null;

// Entries that fail with IOException are skipped. If none load, the result is null.
for (fontresources.FontEntry fontEntry : entries) {

try {
Font font = new Font.Builder(resources, fontEntry.resourceId).setWeight(fontEntry.weight).setSlant(fontEntry.italic ? 1 : 0).setTtcIndex(fontEntry.ttcIndex).setFontVariationSettings(fontEntry.variationSettings).build();
if (firstFontPath == null) {
firstFontPath = new FontFamily.Builder(font);
} else {
// addFont throws if a font with the same weight and slant is already in the family. The outer
// catch then turns the whole result into null.
firstFontPath.addFont(font);
}
} catch (IOException ignored) {
}
}
if (firstFontPath == null) {
return null;
}

// Bit 0 of i selects weight 700 instead of 400, and bit 1 selects italic. For example, i = 3 gives
// bold italic.
return new Typeface.CustomFallbackBuilder(firstFontPath.build()).setStyle(new FontStyle((i & 1) != 0 ? 700 : 400, (i & 2) != 0 ? 1 : 0)).build();
} catch (Exception unused) {
return null;
}
}

@Override
public final Typeface createFromInputStream(Context context, InputStream inputStream) {
// Both this method and getBestFont always throw.
throw new RuntimeException("Do not use this function in API 29 or later.");
}

@Override
public final FontFile getBestFont(int i, FontFile[] fontFileArr) {
throw new RuntimeException("Do not use this function in API 29 or later.");
}

@Override
public final Typeface createTypeface(Context context, FontFile[] fontFileArr, int i) {
ContentResolver contentResolver = context.getContentResolver();
try {
FontFamily.Builder firstFontPath = null;
for (FontFile fontFile : fontFileArr) {
// try-with-resources closes the descriptor once its font is built. A null descriptor is skipped.
try (ParcelFileDescriptor openFileDescriptor = contentResolver.openFileDescriptor(fontFile.uri, "r", null)) {
if (openFileDescriptor != null) {
Font font = new Font.Builder(openFileDescriptor).setWeight(fontFile.weight).setSlant(fontFile.italic ? 1 : 0).setTtcIndex(fontFile.ttcIndex).build();
if (firstFontPath == null) {
firstFontPath = new FontFamily.Builder(font);
} else {
firstFontPath.addFont(font);
}
}
} catch (IOException e) {
// fonts that cannot be opened are skipped
}
}
if (firstFontPath == null) {
return null;
}
return new Typeface.CustomFallbackBuilder(firstFontPath.build()).setStyle(new FontStyle((i & 1) != 0 ? 700 : 400, (i & 2) != 0 ? 1 : 0)).build();
} catch (Exception e) {
return null;
}
}
}
