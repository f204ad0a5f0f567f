/*
 * Checks, against a Redis reached through Spring Boot autoconfiguration, that RedisHelper.expire
 * stores whole-second TTLs, finds a numeric key by its string form, and refuses a null duration.
 */
package com.github.gallarel.redis.helper;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

import java.time.Duration;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.SpringBootConfiguration;
import org.springframework.boot.autoconfigure.EnableAutoConfiguration;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.data.redis.core.StringRedisTemplate;

@SpringBootTest
class RedisHelperTest {

    @SpringBootConfiguration
    @EnableAutoConfiguration
    static class Application {
    }

    @Autowired
    private RedisHelper redisHelper;

    @Autowired
    private StringRedisTemplate redis;

    @Test
    void expireSetsWholeSeconds() {
        redis.opsForValue().set("test:seconds", "1");
        redis.opsForValue().set("test:millis", "1");
        redisHelper.expire("test:seconds", Duration.ofSeconds(60));
        redisHelper.expire("test:millis", Duration.ofMillis(1500));
        // The range allows one second to tick between expiring and reading.
        assertThat(redis.getExpire("test:seconds")).isBetween(59L, 60L);
        // 1500 ms must be cut to 1 s, so at most 1000 ms remain, never near 1500.
        assertThat(redis.getExpire("test:millis", TimeUnit.MILLISECONDS)).isBetween(1L, 1000L);
        redis.opsForValue().set("42", "1");
        // Integer 42 must hit the key "42" written above.
        redisHelper.expire(42, Duration.ofSeconds(60));
        assertThat(redis.getExpire("42")).isBetween(59L, 60L);
    }

    @Test
    void nullDurationIsRefusedBeforeAConnection() {
        // With a null constructor argument, reaching any connection would fail differently, so
        // this exact exception proves the duration check comes first.
        assertThatThrownBy(() -> new RedisHelper(null).expire("test:null", null))
                .isInstanceOf(IllegalArgumentException.class)
                .hasMessage("过期时间 is null");
    }
}
