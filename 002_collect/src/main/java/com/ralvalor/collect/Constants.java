/*
 * Holds the fixed salt that DigestUtil.MD5Digest appends to passwords before hashing.
 */
package com.ralvalor.collect;

public class Constants {

    /**
     * 密码MD5加密的盐
     */
    public static final String MD5_SALT = "ralvalor-collect";
}
