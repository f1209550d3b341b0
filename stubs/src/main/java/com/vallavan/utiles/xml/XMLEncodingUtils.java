/* Host stand-in: reads the encoding an XML declaration names. */
package com.vallavan.utiles.xml;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class XMLEncodingUtils {

    private static final Pattern ENCODING = Pattern.compile("^<\\?xml[^>]*encoding=[\"']([^\"']+)[\"']");

    /** The encoding of the stream's XML declaration, or null when it names none; closes the stream. */
    public static String getEncoding(InputStream in) {
        try (InputStream stream = in) {
            byte[] head = stream.readNBytes(200);
            Matcher matcher = ENCODING.matcher(new String(head, StandardCharsets.ISO_8859_1));
            return matcher.find() ? matcher.group(1) : null;
        } catch (IOException e) {
            return null;
        }
    }
}
