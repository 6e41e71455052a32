/*
 * Replaces sounds passed to SoundEngine.play with a looping RickrollSoundInstance and stops that
 * replacement when its original is stopped. play records each original with its replacement in a
 * weak map, and the stop hook removes that entry to stop the replacement. Replacements pass
 * through both hooks untouched, so the nested play call does not recurse.
 */
package com.galmeria.mixin;

import com.mojang.logging.LogUtils;
import com.galmeria.RickrollAdvancement;
import com.galmeria.RickrollDurations;
import com.galmeria.RickrollSoundInstance;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.Sound;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.client.sounds.SoundEngine;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.client.sounds.WeighedSoundEvents;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(SoundEngine.class)
public abstract class SoundEngineMixin {
    /**
     * Weak keys let originals that are never stopped be collected; the replacements, which hold
     * their originals, are held weakly too. WeakHashMap is not synchronized itself, so it is wrapped.
     */
    private static final Map<SoundInstance, WeakReference<RickrollSoundInstance>> RICKROLL$REPLACEMENTS = Collections.synchronizedMap(new WeakHashMap<>());
    /**
     * Read once when the class loads, so the system property must be set before the game starts.
     */
    private static final boolean RICKROLL$DEBUG = Boolean.getBoolean("rickroll.debug");
    private static final Set<String> RICKROLL$SEEN = ConcurrentHashMap.newKeySet();

    @Inject(method = "play", at = @At("HEAD"), cancellable = true)
    private void rickroll$replace(SoundInstance sound, CallbackInfoReturnable<SoundEngine.PlayResult> cir) {
        // The nested play call below comes back through this hook; without this check every
        // replacement would be replaced again, endlessly.
        if (sound instanceof RickrollSoundInstance) {
            return;
        }

        SoundManager soundManager = Minecraft.getInstance().getSoundManager();
        WeighedSoundEvents events = sound.resolve(soundManager);
        Sound original = sound.getSound();
        // resolve runs first because getSound returns the sound it picked. Sounds with no event,
        // or only the empty sound, play unchanged.
        if (events == null || original == null || original == SoundManager.EMPTY_SOUND) {
            return;
        }

        // Looping sounds follow the original's own lifetime; one-shots last as long as
        // the original sound file.
        int maxTicks = sound.isLooping() ? RickrollSoundInstance.FOLLOW_ORIGINAL : RickrollDurations.ticksFor(original.getPath());

        // add returns false for an identifier already seen, so each is logged once; 65 ticks logs
        // as 3.25s.
        if (RICKROLL$DEBUG && RICKROLL$SEEN.add(sound.getIdentifier().toString())) {
            LogUtils.getLogger().info("[rickroll] {} ({}) -> {}",
                    sound.getIdentifier(), sound.getSource(),
                    maxTicks < 0 ? "follow-original (looping)" : (maxTicks / 20.0) + "s");
        }

        // Award the advancement whenever a sound is actually replaced.
        RickrollAdvancement.onRickrollHeard();

        RickrollSoundInstance rickroll = new RickrollSoundInstance(sound, maxTicks);
        RICKROLL$REPLACEMENTS.put(sound, new WeakReference<>(rickroll));
        // Setting the return value cancels the original play, and the caller gets the result of
        // playing the rickroll instead.
        cir.setReturnValue(((SoundEngine) (Object) this).play(rickroll));
    }

    @Inject(method = "stop(Lnet/minecraft/client/resources/sounds/SoundInstance;)V", at = @At("HEAD"))
    private void rickroll$stopReplacement(SoundInstance sound, CallbackInfo ci) {
        if (sound instanceof RickrollSoundInstance) {
            return;
        }
        // Removing the entry means a later stop of the same original finds nothing. A cleared
        // reference means the replacement is gone, so nothing is stopped.
        WeakReference<RickrollSoundInstance> replacement = RICKROLL$REPLACEMENTS.remove(sound);
        RickrollSoundInstance rickroll = replacement == null ? null : replacement.get();
        if (rickroll != null) {
            ((SoundEngine) (Object) this).stop(rickroll);
        }
    }
}
