/*
 * Salted MD5: hashes the text followed by the salt as UTF-8 bytes and returns 32 lowercase hex
 * characters.
 */
package com.ralvalor.collect.util;

import java.nio.charset.StandardCharsets;

import org.springframework.util.DigestUtils;

public class DigestUtil {

    /**
     * 加盐MD5：text + salt 的MD5，小写十六进制
     */
    public static String MD5Digest(String text, String salt) {
        return DigestUtils.md5DigestAsHex((text + salt).getBytes(StandardCharsets.UTF_8));
    }
}
