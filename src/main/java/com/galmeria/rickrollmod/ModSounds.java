/*
 * Declares the mod's one sound event in a deferred register bound to the sound_event registry.
 * RICKROLL_SOUND resolves only once register has attached that register to the mod bus and
 * registration has run.
 */
package com.galmeria.rickrollmod;

import net.minecraft.resources.Identifier;
import net.minecraft.sounds.SoundEvent;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/** The mod's sound events, registered when the mod bus fires registration. */
public final class ModSounds {
    private static final DeferredRegister<SoundEvent> SOUND_EVENTS =
            DeferredRegister.create(Identifier.fromNamespaceAndPath("minecraft", "sound_event"), RickrollMod.MODID);

    /**
     * Its id is the mod namespace plus rickroll, the same as the entry's registered name.
     */
    public static final DeferredHolder<SoundEvent, SoundEvent> RICKROLL_SOUND = SOUND_EVENTS.register("rickroll",
            () -> SoundEvent.createVariableRangeEvent(Identifier.fromNamespaceAndPath(RickrollMod.MODID, "rickroll")));

    public static void register(IEventBus modEventBus) {
        SOUND_EVENTS.register(modEventBus);
    }
}
