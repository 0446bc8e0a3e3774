/*
 * Builds Typefaces with the platform Font and FontFamily builders, loading fonts from a resource
 * id, from each entry of a font-family resource, or from content URIs opened read-only. Each of
 * these paths wraps its fonts in a CustomFallbackBuilder family. It returns null instead of
 * throwing when no font could be built or when any other exception occurs. The InputStream and
 * best-font lookups throw instead of working.
 */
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

public final class CompatFontProvider extends FontProvider {

public CompatFontProvider() {
super(0);
}

@Override
public final Typeface createFromResources(Context context, Resources resources, int id, String path, int style) {
try {
// The path and style arguments are unused; the typeface takes the style read from the built font
// itself.
Font font = new Font.Builder(resources, id).build();
FontFamily family = new FontFamily.Builder(font).build();
return new Typeface.CustomFallbackBuilder(family).setStyle(font.getStyle()).build();
} catch (Exception unused) {
return null;
}
}

@Override
public final Typeface createFromFontFamily(Context context, fontresources.FontFamilyFilesResourceEntry familyEntry, Resources resources, int style) {
try {
fontresources.FontEntry[] entries = familyEntry.entries;
FontFamily.Builder familyBuilder = null;

// An entry that fails with IOException is skipped. Any other exception reaches the outer catch and
// discards the whole family.
for (fontresources.FontEntry fontEntry : entries) {

try {
Font font = new Font.Builder(resources, fontEntry.resourceId).setWeight(fontEntry.weight).setSlant(fontEntry.italic ? FontStyle.FONT_SLANT_ITALIC : FontStyle.FONT_SLANT_UPRIGHT).setTtcIndex(fontEntry.ttcIndex).setFontVariationSettings(fontEntry.variationSettings).build();
if (familyBuilder == null) {
familyBuilder = new FontFamily.Builder(font);
} else {
familyBuilder.addFont(font);
}
} catch (IOException ignored) {
}
}
// Null only when the entry array was empty or every entry failed.
if (familyBuilder == null) {
return null;
}

// Bit 1 (Typeface.BOLD) picks weight 700 over 400, and bit 2 (ITALIC) picks the italic slant, so
// style 3 gives bold italic.
return new Typeface.CustomFallbackBuilder(familyBuilder.build()).setStyle(new FontStyle((style & Typeface.BOLD) != 0 ? FontStyle.FONT_WEIGHT_BOLD : FontStyle.FONT_WEIGHT_NORMAL, (style & Typeface.ITALIC) != 0 ? FontStyle.FONT_SLANT_ITALIC : FontStyle.FONT_SLANT_UPRIGHT)).build();
} catch (Exception unused) {
return null;
}
}

@Override
public final Typeface createFromInputStream(Context context, InputStream inputStream) {
throw new RuntimeException("Do not use this function in API 29 or later.");
}

@Override
public final FontFile getBestFont(int style, FontFile[] fonts) {
throw new RuntimeException("Do not use this function in API 29 or later.");
}

@Override
public final Typeface createTypeface(Context context, FontFile[] fonts, int style) {
ContentResolver contentResolver = context.getContentResolver();
try {
FontFamily.Builder familyBuilder = null;
for (FontFile fontFile : fonts) {
// The descriptor is closed at the end of each iteration. A null descriptor from the resolver skips
// that font, as an IOException does.
try (ParcelFileDescriptor openFileDescriptor = contentResolver.openFileDescriptor(fontFile.uri, "r", null)) {
if (openFileDescriptor != null) {
Font font = new Font.Builder(openFileDescriptor).setWeight(fontFile.weight).setSlant(fontFile.italic ? FontStyle.FONT_SLANT_ITALIC : FontStyle.FONT_SLANT_UPRIGHT).setTtcIndex(fontFile.ttcIndex).build();
if (familyBuilder == null) {
familyBuilder = new FontFamily.Builder(font);
} else {
familyBuilder.addFont(font);
}
}
} catch (IOException e) {
// fonts that cannot be opened are skipped
}
}
if (familyBuilder == null) {
return null;
}
return new Typeface.CustomFallbackBuilder(familyBuilder.build()).setStyle(new FontStyle((style & Typeface.BOLD) != 0 ? FontStyle.FONT_WEIGHT_BOLD : FontStyle.FONT_WEIGHT_NORMAL, (style & Typeface.ITALIC) != 0 ? FontStyle.FONT_SLANT_ITALIC : FontStyle.FONT_SLANT_UPRIGHT)).build();
} catch (Exception e) {
return null;
}
}
}
