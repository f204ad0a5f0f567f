/*
 * Registers a RedisHelper bean wrapping the RedisTemplate<Object, Object> injected from the
 * context, only when RedisOperations is on the classpath, and is ordered before Spring Boot's
 * RedisAutoConfiguration.
 */
package com.github.gallarel.redis.boot.autoconfigure;

import com.github.gallarel.redis.helper.RedisHelper;

import org.springframework.boot.autoconfigure.AutoConfigureBefore;
import org.springframework.boot.autoconfigure.condition.ConditionalOnClass;
import org.springframework.boot.autoconfigure.data.redis.RedisAutoConfiguration;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.data.redis.core.RedisOperations;
import org.springframework.data.redis.core.RedisTemplate;

/**
 * Redis 自动配置
 *
 */
@Configuration
@ConditionalOnClass(RedisOperations.class)
@AutoConfigureBefore(RedisAutoConfiguration.class)
public class MatrixRedisAutoConfiguration {

    /**
     * Redis Helper
     *
     * @param redisTemplate Spring Boot 创建的 redisTemplate
     * @return RedisHelper
     */
    @Bean
    public RedisHelper redisHelper(RedisTemplate<Object, Object> redisTemplate) {
        // The helper keeps this template and runs its commands on the template's connection,
        // serializing keys itself, so the template's own key serializer does not shape expired
        // keys.
        return new RedisHelper(redisTemplate);
    }
}
