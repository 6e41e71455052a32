/*
 * Shows a full-window image while a custom UI sound plays: open() swaps this screen in on the
 * client, init() starts the sound, tick() polls the sound manager each tick, and onClose() stops
 * the sound before leaving.
 */
package com.galmeria.rickrollmod;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;

/**
 * Pantalla Rickroll:
 * 1. Muestra rick.png escalada al 80% del tamaño de ventana.
 * 2. Toca el sonido al iniciarse.
 * 3. Cuando el sonido termina, cierra la pantalla automáticamente.
 */
public class RickrollScreen extends Screen {

    private static final Identifier RICK_TEXTURE =
            Identifier.fromNamespaceAndPath("rickrollmod", "textures/gui/rick.png");

    private SimpleSoundInstance playingSound;
    /**
     * Stays false until the sound manager first reports the sound active, so a sound that has not
     * started yet does not close the screen on the first tick.
     */
    private boolean soundStarted = false;

    public RickrollScreen() {
        super(Component.literal("Rickroll"));
    }

    public static void open() {
        Minecraft.getInstance().setScreen(new RickrollScreen());
    }

    @Override
    protected void init() {
        super.init();
        playingSound = SimpleSoundInstance.forUI(ModSounds.RICKROLL_SOUND.get(), 1.0F, 1.0F);
        Minecraft.getInstance().getSoundManager().play(playingSound);
    }

    @Override
    public void tick() {
        super.tick();
        if (playingSound != null) {
            boolean isPlaying = Minecraft.getInstance().getSoundManager().isActive(playingSound);
            if (isPlaying) {
                soundStarted = true;
            } else if (soundStarted) {
                // Sonido terminó → cerrar pantalla
                onClose();
            }
        }
    }

    @Override
    public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        // The base render draws the background, once a frame, so the image goes on top of it.
        super.render(guiGraphics, mouseX, mouseY, partialTick);

        // For a 480 by 270 GUI-scaled screen this gives a 384 by 216 image at x 48, y 27, which
        // centres it.
        int imgWidth  = (int)(this.width  * 0.80);
        int imgHeight = (int)(this.height * 0.80);
        int x = (this.width  - imgWidth)  / 2;
        int y = (this.height - imgHeight) / 2;

        // Passing the drawn size as the texture size stretches the whole texture over the
        // rectangle.
        guiGraphics.blit(RICK_TEXTURE, x, y, 0, 0, imgWidth, imgHeight, imgWidth, imgHeight);
    }

    @Override
    public void onClose() {
        // Closing early, for example with Escape, would otherwise leave the sound playing.
        if (playingSound != null) {
            Minecraft.getInstance().getSoundManager().stop(playingSound);
        }
        super.onClose();
    }

    @Override
    public boolean isPauseScreen() {
        return false;
    }
}
