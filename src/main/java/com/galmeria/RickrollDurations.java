/*
 * Turns a sound file's Ogg length into a play time in game ticks and caches it per identifier.
 * ticksFor looks up the cache and, on a miss, compute loads the resource bytes, gets seconds from
 * OggDuration and converts them to a clamped tick count. Every failure along the way yields the
 * one-second default.
 */
package com.galmeria;

import java.io.InputStream;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.Identifier;
import net.minecraft.server.packs.resources.Resource;

/** Reads each sound file's duration once and caches it. */
public final class RickrollDurations {
    private static final Map<Identifier, Integer> CACHE = new ConcurrentHashMap<>();
    private static final int TICKS_PER_SECOND = 20;
    private static final int DEFAULT_TICKS = 20; // 1s fallback if a file can't be read
    private static final int MIN_TICKS = 2;
    private static final int MAX_TICKS = 14400;

    private RickrollDurations() {}

    /** Duration in ticks for the given sound file path (cached). */
    public static int ticksFor(Identifier soundFile) {
        // compute never throws, so defaults are cached too and each file is read at most once.
        return CACHE.computeIfAbsent(soundFile, RickrollDurations::compute);
    }

    private static int compute(Identifier soundFile) {
        try {
            Optional<Resource> resource = Minecraft.getInstance().getResourceManager().getResource(soundFile);
            if (resource.isEmpty()) {
                return DEFAULT_TICKS;
            }
            byte[] data;
            try (InputStream in = resource.get().open()) {
                data = in.readAllBytes();
            }
            double seconds = OggDuration.seconds(data);
            if (seconds <= 0) {
                return DEFAULT_TICKS;
            }
            // For example, 3.26 seconds gives round(65.2) = 65 ticks; the result stays within 2 to
            // 14400 ticks (0.1 to 720 seconds).
            return Math.clamp(Math.round(seconds * TICKS_PER_SECOND), MIN_TICKS, MAX_TICKS);
        } catch (Exception e) {
            return DEFAULT_TICKS;
        }
    }
}
