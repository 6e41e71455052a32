package com.galmeria.rickrollmod;

import static org.junit.jupiter.api.Assertions.*;

import java.io.*;
import host.NeoForgeHost;
import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.SoundInstance;
import org.junit.jupiter.api.*;

/** Jobs N1-N3 through the NeoForge host, and the screen's rules. */
class NeoForgeTest {
	static final ByteArrayOutputStream OUT = new ByteArrayOutputStream();
	static Minecraft mc;

	@BeforeAll
	static void start() throws Exception {
		System.setOut(new PrintStream(OUT, true));
		NeoForgeHost.start("Player", "Alex");
		mc = Minecraft.getInstance();
	}

	@BeforeEach
	void closeScreen() {
		mc.setScreen(null);
		after(null, 50);
	}

	static String after(String command, int ticks) {
		if (command != null) NeoForgeHost.run(command);
		for (int i = 0; i < ticks; i++) mc.tick();
		String log = OUT.toString();
		OUT.reset();
		return log;
	}

	static SoundInstance sound(RickrollScreen screen) throws ReflectiveOperationException {
		var field = RickrollScreen.class.getDeclaredField("playingSound");
		field.setAccessible(true);
		return (SoundInstance) field.get(screen);
	}

	@Test
	void n1RegistersTheSoundPayloadAndCommand() {
		assertEquals("rickrollmod:rickroll", ModSounds.RICKROLL_SOUND.get().location().toString());
		assertTrue(after("/rickroll Alex", 0).contains("payload rickrollmod:rickroll (0 bytes) to Alex"));
	}

	@Test
	void n2CommandSendsToEachTargetOrFails() {
		assertTrue(after("/rickroll @a", 0).matches("(?s).*to Player, this client.*to Alex's connection.*Rickrolled 2 player.*"));
		String log = after("/rickroll Nobody", 0);
		assertTrue(log.contains("No player was found") && !log.contains("payload"));
	}

	@Test
	void n3ScreenShowsPlaysAndClosesWhenItsSoundEnds() {
		assertNull(mc.screen);
		String log = after("/rickroll Player", 1);
		assertInstanceOf(RickrollScreen.class, mc.screen);
		assertTrue(log.contains("started: rickrollmod:rickroll") && log.contains("blit rickrollmod:textures/gui/rick.png at 100,50 size 800x400"));
		boolean[] serverTicked = {false};
		mc.getSingleplayerServer().execute(() -> serverTicked[0] = true);
		after(null, 40);
		assertTrue(serverTicked[0] && mc.screen != null);
		after(null, 1);
		assertNull(mc.screen);
	}

	@Test
	void screenWaitsForItsSoundAndStopsItWhenClosed() throws ReflectiveOperationException {
		RickrollScreen waiting = new RickrollScreen();
		mc.setScreen(waiting);
		mc.getSoundManager().stop(sound(waiting));
		after(null, 50);
		assertSame(waiting, mc.screen);
		RickrollScreen closed = new RickrollScreen();
		mc.setScreen(closed);
		after(null, 1);
		closed.onClose();
		assertFalse(mc.getSoundManager().isActive(sound(closed)));
	}
}
