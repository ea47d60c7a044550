/*
 * Single-method strategy: load receives the position's config and one loaded adcore loader to
 * place.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/** Where a loaded loader is put: each strategy adds it to one cache pool and records the pool on the position's config. */
public interface AdStrategy {
    void load(AdPositionConfig adPositionConfig, AdLoader loader);
}
