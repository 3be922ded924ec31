// Stand-in for libGDX's I18NBundle: "<base>_<language>.properties" over "<base>.properties" (UTF-8)
// from the assets. Shrunk names: a(key) = get, a() = getLocale.
package com.badlogic.gdx.utils;

import com.badlogic.gdx.files.FileHandle;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.Properties;

public class I18NBundle {
    private final Properties properties;
    private final Locale locale;

    private I18NBundle(Properties properties, Locale locale) {
        this.properties = properties;
        this.locale = locale;
    }

    /**
     * The bundle's locale is the requested one when its language file exists, otherwise Locale.ROOT
     * (only the base file). Throws MissingResourceException when neither file exists.
     */
    public static I18NBundle createBundle(FileHandle baseFile, Locale locale) {
        FileHandle base = baseFile.sibling(baseFile.name() + ".properties");
        // Only the language is tried; libGDX also tries country and variant files, then the
        // default locale.
        FileHandle lang = baseFile.sibling(baseFile.name() + "_" + locale.getLanguage() + ".properties");
        if (!base.exists() && !lang.exists()) {
            throw new MissingResourceException("Can't find bundle for base file handle " + baseFile.path()
                    + ", locale " + locale, baseFile + "_" + locale, "");
        }
        Properties defaults = load(base, null);
        return lang.exists() ? new I18NBundle(load(lang, defaults), new Locale(locale.getLanguage()))
                : new I18NBundle(defaults, Locale.ROOT);
    }

    private static Properties load(FileHandle file, Properties defaults) {
        Properties p = new Properties(defaults);
        if (file.exists()) {
            try (Reader in = new InputStreamReader(file.read(), StandardCharsets.UTF_8)) {
                p.load(in);
            } catch (IOException ex) {
                throw new GdxRuntimeException("Error reading " + file, ex);
            }
        }
        return p;
    }

    /** Throws MissingResourceException for a missing key, as libGDX does. */
    public String get(String key) {
        String value = properties.getProperty(key);
        if (value == null) {
            throw new MissingResourceException("Can't find bundle key " + key, getClass().getName(), key);
        }
        return value;
    }

    public Locale getLocale() {
        return locale;
    }

    /** get */
    public String a(String key) {
        return get(key);
    }

    /** getLocale */
    public Locale a() {
        return getLocale();
    }
}
