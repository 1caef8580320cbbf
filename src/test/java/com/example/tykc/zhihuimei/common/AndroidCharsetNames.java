package com.example.tykc.zhihuimei.common;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.charset.spi.CharsetProvider;
import java.util.Collections;
import java.util.Iterator;

/**
 * Test JVM only: Android (ICU) looks charset names up loosely, so the app's
 * {@code getBytes(Xml.Encoding.UTF_8.toString())} ("UTF_8") works on a device. The desktop JVM
 * knows no "UTF_8"; this provider (registered in META-INF/services) gives the JVM the same names
 * Android accepts for android.util.Xml.Encoding, so EncryptionJson builds apidata under
 * Robolectric as it does on a phone.
 */
public class AndroidCharsetNames extends CharsetProvider {

    @Override
    public Iterator<Charset> charsets() {
        return Collections.<Charset>emptyList().iterator();
    }

    @Override
    public Charset charsetForName(String charsetName) {
        switch (charsetName.toUpperCase(java.util.Locale.ROOT)) {
            case "UTF_8":
                return StandardCharsets.UTF_8;
            case "UTF_16":
                return StandardCharsets.UTF_16;
            case "US_ASCII":
                return StandardCharsets.US_ASCII;
            case "ISO_8859_1":
                return StandardCharsets.ISO_8859_1;
            default:
                return null;
        }
    }
}
