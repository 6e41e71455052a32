package com.galmeria.rickrollmod;

import static org.junit.jupiter.api.Assertions.*;

import java.io.*;
import host.NeoForgeHost;
import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;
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
		tick(50);
		OUT.reset();
	}

	static String run(String command) {
		NeoForgeHost.run(command);
		String log = OUT.toString();
		OUT.reset();
		return log;
	}

	static void tick(int n) {
		for (int i = 0; i < n; i++) {
			mc.tick();
		}
	}

	static SoundInstance sound(RickrollScreen screen) throws ReflectiveOperationException {
		var field = RickrollScreen.class.getDeclaredField("playingSound");
		field.setAccessible(true);
		return (SoundInstance) field.get(screen);
	}

	@Test
	void n1RegistersSoundPayloadAndCommand() {
		assertEquals("rickrollmod:rickroll", ModSounds.RICKROLL_SOUND.get().location().toString());
		assertTrue(PayloadRegistrar.TO_CLIENT.containsKey(RickrollPayload.TYPE));
		assertTrue(run("/rickroll Alex").contains("Rickrolled 1 player(s)"));
	}

	@Test
	void n2CommandSendsToEachTargetOrFails() {
		String log = run("/rickroll @a");
		assertTrue(log.contains("sent to Player, received by this client"));
		assertTrue(log.contains("sent to Alex's connection"));
		assertTrue(log.contains("Rickrolled 2 player(s)"));
		log = run("/rickroll Nobody");
		assertTrue(log.contains("error: No player was found"));
		assertFalse(log.contains("payload"));
	}

	@Test
	void n3ScreenShowsPlaysAndClosesWhenItsSoundEnds() {
		run("/rickroll Player");
		assertNull(mc.screen);
		tick(1);
		assertInstanceOf(RickrollScreen.class, mc.screen);
		String log = OUT.toString();
		assertTrue(log.contains("started: rickrollmod:rickroll"));
		assertTrue(log.contains("blit rickrollmod:textures/gui/rick.png (64px wide) at 100,50 size 800x400"));
		boolean[] serverTicked = {false};
		mc.getSingleplayerServer().execute(() -> serverTicked[0] = true);
		tick(40);
		assertTrue(serverTicked[0]);
		assertNotNull(mc.screen);
		tick(1);
		assertNull(mc.screen);
	}

	@Test
	void screenWaitsForItsSoundAndStopsItWhenClosed() throws ReflectiveOperationException {
		RickrollScreen waiting = new RickrollScreen();
		mc.setScreen(waiting);
		mc.getSoundManager().stop(sound(waiting));
		tick(50);
		assertSame(waiting, mc.screen);
		RickrollScreen closed = new RickrollScreen();
		mc.setScreen(closed);
		tick(1);
		closed.onClose();
		assertNull(mc.screen);
		assertFalse(mc.getSoundManager().isActive(sound(closed)));
	}
}
