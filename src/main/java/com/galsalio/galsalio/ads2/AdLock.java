/*
 * Its only constructor is private, so no instance can be made outside this class.
 */
package com.galsalio.galsalio.ads2;

/**
 * Lock class that RewardedAdManager synchronizes on while it creates its single instance.
 */
final class AdLock {
    private AdLock() {
    }
}
