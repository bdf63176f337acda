package com.ralvalor.collect.token.operator;

import java.util.List;
import java.util.Map;

/**
 * token操作接口
 *
 */
public interface TokenOperator {

    /**
     * 新增一个key-value
     *
     * @param value
     * @return key
     */
    String add(Object value);

    /**
     * 根据key获取一个value
     *
     * @param key
     * @return value
     */
    Object get(String key);

    /**
     * 获取所有value
     *
     * @return
     */
    List<Object> values();

    /**
     * 获取所有key-value
     *
     * @return
     */
    Map<String, Object> all();

    /**
     * 延期生效
     *
     * @param key
     * @return
     */
    boolean delay(String key);

    /**
     * 移除一个key
     *
     * @param key
     */
    boolean invalidate(String key);
}
