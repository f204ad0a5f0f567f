package com.github.gallarel.redis.helper;

import com.alibaba.fastjson.support.spring.GenericFastJsonRedisSerializer;

import java.time.Duration;
import java.util.Objects;

import org.springframework.data.redis.connection.RedisConnection;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.data.redis.serializer.RedisSerializer;
import org.springframework.data.redis.serializer.StringRedisSerializer;
import org.springframework.util.Assert;

/**
 * Matrix Redis Helper
 *
 */
public class RedisHelper {

    /**
     * 默认的字符串序列化工具 - 此类支持 keys
     */
    private static final RedisSerializer DEFAULT_STRING_SERIALIZER = new StringRedisSerializer();
    /**
     * 默认的 JSON 序列化工具
     */
    private static final RedisSerializer DEFAULT_JSON_SERIALIZER = new GenericFastJsonRedisSerializer();

    private RedisTemplate redisTemplate;

    /**
     * @param redisTemplate 执行命令的 RedisTemplate
     */
    public RedisHelper(RedisTemplate redisTemplate) {
        this.redisTemplate = redisTemplate;
    }

    /**
     * 设置 key 的过期时间
     *
     * @param key      key
     * @param duration 失效时间
     * @param <K>      key 的数据类型
     */
    public <K> void expire(K key, Duration duration) {
        // Checked here so a null duration fails before a connection is taken.
        Assert.notNull(duration, "过期时间 is null");
        // 执行
        redisTemplate.execute((RedisConnection connection) -> {
            // The duration is cut to whole seconds, so 1500 ms becomes 1 s; under a second it is
            // 1 s, not 0. The key goes through the string serializer as its text, whatever K is.
            long seconds = duration.getSeconds() == 0 && duration.getNano() > 0 ? 1 : duration.getSeconds();
            connection.expire(DEFAULT_STRING_SERIALIZER.serialize(Objects.toString(key, null)), seconds);
            // The callback has no result to give back.
            return null;
        });
    }
}
