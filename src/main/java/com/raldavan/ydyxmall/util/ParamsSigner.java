/*
 * Produces the parameter map that a request sends: a sorted copy of the caller's map, plus a
 * timestamp, plus an MD5 sign computed over every other entry.
 */
package com.raldavan.ydyxmall.util;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

/**
 * 请求参数签名：加上timestamp，sign为按参数名排序的 key=value 用&连接后的MD5（小写十六进制）
 */
public class ParamsSigner {

    public static Map<String, String> sign(Map<String, String> params) {
        // The TreeMap copy leaves the caller's map untouched and orders keys by String.compareTo,
        // so uppercase letters sort before lowercase ones. Any timestamp the caller supplied is
        // overwritten on the next line.
        Map<String, String> signed = new TreeMap<>(params);
        signed.put("timestamp", System.currentTimeMillis() + "");
        StringBuilder builder = new StringBuilder();
        for (Map.Entry<String, String> entry : signed.entrySet()) {
            // Example: {b=2, a=1} signed at time 1000 builds a=1&b=2&timestamp=1000. A null value
            // is appended as the text null.
            if (builder.length() > 0)
                builder.append('&');
            builder.append(entry.getKey()).append('=').append(entry.getValue());
        }
        // sign is added only after the string is built, so it never becomes part of its own
        // digest.
        signed.put("sign", md5(builder.toString()));
        return signed;
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(Charset.forName("UTF-8")));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff turns the signed byte into 0–255, so each byte becomes exactly
                // two lowercase hex digits, 32 digits in all.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
