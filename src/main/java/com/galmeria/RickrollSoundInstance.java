package com.galmeria;

import net.minecraft.client.resources.sounds.AbstractTickableSoundInstance;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.client.resources.sounds.TickableSoundInstance;
import net.minecraft.sounds.SoundEvent;

/**
 * A looping rickroll played in place of another sound. It follows the original's position,
 * volume and pitch while the original is tickable, stops when a tickable original stops,
 * and otherwise stops after {@code maxTicks} (unless that is {@link #FOLLOW_ORIGINAL}).
 */
public class RickrollSoundInstance extends AbstractTickableSoundInstance {
    /** Stand-in for "follow the original": no tick cap. */
    public static final int FOLLOW_ORIGINAL = -1;

    private final SoundInstance original;
    private final int maxTicks;
    private int age;

    /**
     * @param original what the sound would have been (provides the position to follow)
     * @param maxTicks maximum rickroll duration in ticks, or {@link #FOLLOW_ORIGINAL} for none
     */
    public RickrollSoundInstance(SoundInstance original, int maxTicks) {
        // Uses the original's source category, so that category's volume setting applies to the
        // rickroll.
        super(SoundEvent.createVariableRangeEvent(Rickroll.RICKROLL_SOUND), original.getSource(), SoundInstance.createUnseededRandom());
        this.original = original;
        this.maxTicks = maxTicks;
        // Looping lets a short clip fill the whole time; only tick() ends it.
        this.looping = true;
        this.volume = original.getVolume();
        this.pitch = original.getPitch();
        this.x = original.getX();
        this.y = original.getY();
        this.z = original.getZ();
        this.attenuation = original.getAttenuation();
        this.relative = original.isRelative();
    }

    @Override
    public void tick() {
        // The original never reaches the engine, so it is ticked here to keep its position and
        // stopped state current.
        if (original instanceof TickableSoundInstance tickable) {
            if (!tickable.isStopped()) {
                tickable.tick();
            }
            // Checked again because the tick just made can itself stop the original.
            if (tickable.isStopped()) {
                stop();
                return;
            }
            this.x = original.getX();
            this.y = original.getY();
            this.z = original.getZ();
            this.volume = original.getVolume();
            this.pitch = original.getPitch();
        }

        // FOLLOW_ORIGINAL (-1) skips the cap. Otherwise the sound stops on tick number maxTicks,
        // e.g. after 66 ticks for 66.
        if (maxTicks >= 0 && ++age >= maxTicks) {
            stop();
        }
    }
}
