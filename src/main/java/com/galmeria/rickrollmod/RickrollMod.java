package com.galmeria.rickrollmod;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

/**
 * The sound registration and both listeners below depend on this id.
 */
@Mod(RickrollMod.MODID)
public class RickrollMod {

    public static final String MODID = "rickrollmod";

    public RickrollMod(IEventBus modEventBus) {
        ModSounds.register(modEventBus);
        modEventBus.addListener(this::registerPayloads);
        // Command registration fires on the game bus, unlike the payload event on the mod bus.
        NeoForge.EVENT_BUS.addListener(this::onRegisterCommands);
    }

    // RegisterPayloadHandlersEvent vive en el bus de MOD (no NeoForge)
    private void registerPayloads(RegisterPayloadHandlersEvent event) {
        final PayloadRegistrar registrar = event.registrar("1");
        // playToClient = el servidor envía al cliente, el cliente lo recibe
        registrar.playToClient(
            RickrollPayload.TYPE,
            RickrollPayload.STREAM_CODEC,
            (payload, context) ->
                // enqueueWork garantiza que se ejecuta en el hilo principal del cliente
                context.enqueueWork(() -> {
                    // The handler exists on both physical sides; only the physical client may
                    // reach Minecraft and open screens, so the client types stay in RickrollScreen.
                    if (FMLEnvironment.dist == Dist.CLIENT) {
                        RickrollScreen.open();
                    }
                })
        );
    }

    private void onRegisterCommands(RegisterCommandsEvent event) {
        RickrollCommand.register(event.getDispatcher());
    }
}
