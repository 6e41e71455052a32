package com.galmeria.rickrollmod;

import static org.junit.jupiter.api.Assertions.*;

import java.io.*;
import host.NeoForgeHost;
import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.SoundInstance;
import org.junit.jupiter.api.*;

/** Jobs N1-N3 through the NeoForge host, and the rules they rest on. */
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
		after("tick 50");
	}

	static String after(String line) {
		if (line.startsWith("/")) {
			NeoForgeHost.run(line);
		}
		for (int i = line.startsWith("tick") ? Integer.parseInt(line.substring(5)) : 0; i > 0; i--) {
			mc.tick();
		}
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
	void n1RegistersSoundPayloadAndCommand() {
		assertEquals("rickrollmod:rickroll", ModSounds.RICKROLL_SOUND.get().location().toString());
		assertTrue(after("/rickroll Alex").contains("payload rickrollmod:rickroll (0 bytes) to Alex"));
	}

	@Test
	void n2CommandSendsToEachTargetOrFails() {
		String log = after("/rickroll @a");
		assertTrue(log.contains("to Player, this client") && log.contains("to Alex's connection") && log.contains("Rickrolled 2 player(s)"));
		log = after("/rickroll Nobody");
		assertTrue(log.contains("error: No player was found"));
		assertFalse(log.contains("payload"));
	}

	@Test
	void n3ScreenShowsPlaysAndClosesWhenItsSoundEnds() {
		after("/rickroll Player");
		assertNull(mc.screen);
		String log = after("tick 1");
		assertInstanceOf(RickrollScreen.class, mc.screen);
		assertTrue(log.contains("started: rickrollmod:rickroll"));
		assertTrue(log.contains("blit rickrollmod:textures/gui/rick.png (64px wide) at 100,50 size 800x400"));
		boolean[] serverTicked = {false};
		mc.getSingleplayerServer().execute(() -> serverTicked[0] = true);
		after("tick 40");
		assertTrue(serverTicked[0] && mc.screen != null);
		after("tick 1");
		assertNull(mc.screen);
	}

	@Test
	void screenWaitsForItsSoundAndStopsItWhenClosed() throws ReflectiveOperationException {
		RickrollScreen waiting = new RickrollScreen();
		mc.setScreen(waiting);
		mc.getSoundManager().stop(sound(waiting));
		after("tick 50");
		assertSame(waiting, mc.screen);
		RickrollScreen closed = new RickrollScreen();
		mc.setScreen(closed);
		after("tick 1");
		closed.onClose();
		assertFalse(mc.getSoundManager().isActive(sound(closed)));
	}
}
