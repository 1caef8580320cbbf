package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * The inverse of the app's common/EncryptionJson (part of the server stand-in, not of the app).
 * EncryptionJson sends: Base64(md5(key)[0,16) + Base64(json) + md5(key)[16,32)), both Base64 steps
 * with Android's DEFAULT flags (line breaks every 76 characters and at the end). So: Base64-decode
 * the field (line breaks ignored), drop the 16 characters at each end, Base64-decode the rest.
 * getEncryptionJson, -Json2, -Json3 and getEncryptionMap all share this form.
 */
final class ApiData {

    private static final Pattern BASE64 = Pattern.compile("[A-Za-z0-9+/=\\r\\n]+");
    private static final Pattern HEX16 = Pattern.compile("[0-9a-fA-F]{16}");

    private ApiData() {
    }

    /**
     * Decodes one apidata value into the text the app encoded (a JSON map, or the record string).
     *
     * @param strict only accept a value whose signature halves are hex and whose text is JSON
     *               (used to find values that getEncryptionMap encoded inside another map)
     * @return the text, or null if the value is not in this form
     */
    static String decode(String value, boolean strict) {
        if (value == null || value.length() < 44 || !BASE64.matcher(value).matches()) {
            return null;
        }
        try {
            String signed = new String(Base64.getMimeDecoder().decode(value), StandardCharsets.UTF_8);
            if (signed.length() < 33) {
                return null;
            }
            String head = signed.substring(0, 16);
            String tail = signed.substring(signed.length() - 16);
            String inner = signed.substring(16, signed.length() - 16);
            if (strict && !(HEX16.matcher(head).matches() && HEX16.matcher(tail).matches()
                    && BASE64.matcher(inner).matches())) {
                return null;
            }
            String text = new String(Base64.getMimeDecoder().decode(inner), StandardCharsets.UTF_8);
            if (strict) {
                String t = text.trim();
                if (!(t.startsWith("{") || t.startsWith("["))) {
                    return null;
                }
                JsonParser.parseString(t);
            }
            return text;
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * Puts the fields of a decoded apidata text into {@code fields}: each key of a JSON object with its
     * value as a string (nested objects and arrays as JSON text, values that are themselves apidata
     * decoded to their JSON text). Text that is not a JSON object goes in as the field "apidata".
     */
    static void putFields(String text, Map<String, String> fields) {
        JsonElement element;
        try {
            element = JsonParser.parseString(text);
        } catch (RuntimeException e) {
            element = null;
        }
        if (element == null || !element.isJsonObject()) {
            fields.put("apidata", text);
            return;
        }
        JsonObject object = element.getAsJsonObject();
        for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
            fields.put(entry.getKey(), asString(entry.getValue()));
        }
    }

    /** A JSON value as the app's field would read: strings plain, apidata decoded, the rest as JSON. */
    static String asString(JsonElement value) {
        if (value == null || value.isJsonNull()) {
            return null;
        }
        if (value.isJsonPrimitive()) {
            String s = value.getAsString();
            String nested = decode(s, true);
            return nested != null ? nested : s;
        }
        return value.toString();
    }
}
