package com.galmeria.rickrollmod;

import static org.junit.jupiter.api.Assertions.*;

import java.io.*;
import host.NeoForgeHost;
import net.minecraft.client.Minecraft;
import org.junit.jupiter.api.*;

/** Jobs N1-N3 through the NeoForge host, and the screen's rules. */
class NeoForgeTest {
	static final ByteArrayOutputStream OUT = new ByteArrayOutputStream();

	@BeforeAll
	static void start() throws Exception {
		System.setOut(new PrintStream(OUT, true));
		NeoForgeHost.start("Player", "Alex");
	}

	@BeforeEach
	void letScreensClose() {
		after(null, 50);
	}

	static String after(String command, int ticks) {
		if (command != null) NeoForgeHost.run(command);
		for (int i = 0; i < ticks; i++) Minecraft.getInstance().tick();
		String log = OUT.toString();
		OUT.reset();
		return log;
	}

	@Test
	void n1RegistersTheSoundPayloadAndCommand() {
		assertEquals("rickrollmod:rickroll", ModSounds.RICKROLL_SOUND.get().location().toString());
		assertTrue(after("/rickroll Alex", 0).contains("payload rickrollmod:rickroll to Alex's connection"));
	}

	@Test
	void n2CommandSendsToEachTargetOrFails() {
		assertTrue(after("/rickroll @a", 0).matches("(?s).*to Player, this client.*to Alex's connection.*Rickrolled 2 player.*"));
		String log = after("/rickroll Nobody", 0);
		assertTrue(log.contains("No player was found") && !log.contains("payload"));
	}

	@Test
	void n3ScreenShowsPlaysAndClosesWhenItsSoundEnds() {
		String log = after("/rickroll Player", 1);
		assertTrue(log.matches("(?s).*screen opened.*started: rickrollmod:rickroll.*blit rickrollmod:textures/gui/rick.png at 100,50 size 800x400.*"));
		boolean[] serverTicked = {false};
		Minecraft.getInstance().getSingleplayerServer().execute(() -> serverTicked[0] = true);
		assertFalse(after(null, 40).contains("screen closed"));
		assertTrue(serverTicked[0] && after(null, 1).contains("screen closed"));
	}

	@Test
	void screenStopsItsSoundWhenClosedEarly() {
		after("/rickroll Player", 1);
		Minecraft.getInstance().screen.onClose();
		assertTrue(after(null, 0).matches("(?s).*stopped.*screen closed.*"));
	}
}
