/*
 * Turns a byte array into one string, gunzipping it first when its first two bytes are the gzip
 * header, and joins the lines with their line breaks removed.
 */
package com.github.lorrovia.svr;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.zip.GZIPInputStream;

public class GzipUtil {
    /**
     * data must hold at least two bytes, or the header check throws ArrayIndexOutOfBoundsException
     * before the try block. The text is decoded with the platform default charset.
     */
    public static String decompressToString(byte[] data) throws IOException {
        // gzip data starts with the header bytes 0x1f 0x8b
        boolean isGzipData = (bytesToShort(new byte[]{data[0], data[1]}) == 0x1f8b);
        InputStream in = null;
        StringBuilder sb = new StringBuilder();
        try {
            ByteArrayInputStream bis = new ByteArrayInputStream(data);
            if (isGzipData) {
                in = new GZIPInputStream(bis);
            } else {
                in = bis;
            }
            BufferedReader reader = new BufferedReader(new InputStreamReader(in), 1000);
            String line = reader.readLine();
            // readLine drops line terminators, so "a\nb" comes back as "ab".
            while (line != null) {
                sb.append(line);
                line = reader.readLine();
            }
            reader.close();
        } catch (Exception ex) {
            // A read or gunzip failure is printed and not rethrown, so the caller gets whatever
            // was read before it, possibly "".
            ex.printStackTrace();
        } finally {
            if (in != null) {
                in.close();
            }
        }

        return sb.toString();
    }

    private static int bytesToShort(final byte[] b) {
        // b[0] is sign-extended: 0x1f gives 0x1f00, OR 0x8b gives 0x1f8b; a negative first byte
        // gives a negative int that never matches.
        return (b[0] << 8) | (b[1] & 0xff);
    }
}
