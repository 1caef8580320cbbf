package com.example.tykc.zhihuimei;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.charset.spi.CharsetProvider;
import java.util.Collections;
import java.util.Iterator;
import java.util.Locale;

/**
 * Android looks charsets up through ICU, which matches names ignoring case, '-', '_' and spaces, so the
 * app's {@code getBytes(Xml.Encoding.UTF_8.toString())} ("UTF_8") works there; the JVM under the tests
 * does not know that name. This gives the tests' JVM Android's lookup for UTF-8 (registered in
 * META-INF/services).
 */
public class AndroidCharsetNames extends CharsetProvider {

    @Override
    public Iterator<Charset> charsets() {
        // An empty list keeps this provider out of Charset.availableCharsets(). It only answers
        // lookups by name.
        return Collections.<Charset>emptyList().iterator();
    }

    @Override
    public Charset charsetForName(String name) {
        // "UTF_8", "utf-8" and "UTF 8" all become "utf8". Any other name gets null and is left to
        // the other providers.
        String plain = name.replaceAll("[-_ ]", "").toLowerCase(Locale.ROOT);
        return plain.equals("utf8") ? StandardCharsets.UTF_8 : null;
    }
}
