package com.syrorel.osrs.io.cache;

/**
 * A request for a file of the cache.
 */
public class CacheRequest {
}
