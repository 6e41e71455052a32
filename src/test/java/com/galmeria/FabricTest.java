/*
 * Tests the Fabric client side through the host, which weaves the mixins and boots the client over
 * a temporary resource pack. Each test feeds console lines, ticks the client and checks the
 * captured output. Standard output and error share one buffer that after drains, so each log
 * covers only what happened since the last call. letSoundsEnd ticks 40 times before each test so
 * that earlier sounds stop first.
 */
package com.galmeria;

import static org.junit.jupiter.api.Assertions.*;

import java.io.*;
import java.lang.ref.WeakReference;
import java.nio.*;
import java.nio.file.*;
import java.util.Arrays;
import host.FabricHost;
import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.resources.Identifier;
import net.minecraft.sounds.*;
import org.junit.jupiter.api.*;

/** The Fabric half through its host, with the mixin woven in, and the rules it rests on. */
class FabricTest {
	static final ByteArrayOutputStream OUT = new ByteArrayOutputStream();
	@org.junit.jupiter.api.io.TempDir
	static Path pack;
	static String started;

	@BeforeAll
	static void start() throws Exception {
		System.setOut(new PrintStream(OUT, true));
		System.setErr(System.out);
		System.setProperty("rickroll.debug", "true");
		FabricHost.start(pack);
		started = after(null, 0);
	}

	@BeforeEach
	void letSoundsEnd() {
		after(null, 40);
	}

	static String after(String line, int ticks) {
		if (line != null) FabricHost.run(line);
		for (int i = 0; i < ticks; i++) Minecraft.getInstance().tick();
		String log = OUT.toString();
		OUT.reset();
		return log;
	}

	/**
	 * Holds just the sample rate, at byte 12 after the Vorbis header, and a granule position, at
	 * byte 22 after OggS. Seconds are granule over rate, so ogg(8000, 16000) gives 2.
	 */
	static byte[] ogg(int rate, long granule) {
		return ByteBuffer.allocate(30).order(ByteOrder.LITTLE_ENDIAN).put("\1vorbis\0\0\0\0\1".getBytes()).putInt(rate).put("OggS\0\0".getBytes()).putLong(granule).array();
	}

	/**
	 * Writes into the pack, where the client looks for its resources.
	 */
	static int ticksFor(String file, byte[] data) throws IOException {
		Files.write(Files.createDirectories(pack.resolve("assets/minecraft/sounds")).resolve(file), data);
		return RickrollDurations.ticksFor(Identifier.parse("sounds/" + file));
	}

	@Test
	void startsGreetsAndJoins() {
		assertTrue(started.contains("Never gonna give you up") && started.contains("Player joined a singleplayer world"));
	}

	@Test
	void replacesEachSoundThatResolves() {
		String log = after("loop harp 5", 0);
		// The replacement takes the original's source, volume, pitch and looping, and the harp
		// itself never starts.
		assertTrue(log.contains("started: rickroll:rickroll AMBIENT volume 0.5 pitch 0.8 looping") && !log.contains("started: minecraft:harp"));
		log = after("play nothing", 0);
		assertTrue(log.contains("unknown sound event minecraft:nothing") && !log.contains("started"));
	}

	@Test
	void rickrollLastsAsLongAsItsOriginal() {
		// A one-shot harp's replacement stops on the 30th tick and not before.
		assertFalse(after("play harp", 29).contains("stopped"));
		assertTrue(after(null, 1).contains("stopped"));
		after("play harp", 0);
		assertTrue(after("stop harp", 0).contains("stopped"));
		WeakReference<SimpleSoundInstance> finished = new WeakReference<>(new SimpleSoundInstance(SoundEvent.createVariableRangeEvent(Identifier.parse("harp")), SoundSource.BLOCKS, 1, 1));
		Minecraft.getInstance().getSoundManager().play(finished.get());
		after(null, 30);
		System.gc();
		assertNull(finished.get());
		assertFalse(after("loop harp 5", 4).contains("stopped"));
		assertTrue(after(null, 1).contains("stopped"));
		// Ticking a follower ticks its Loop, whose x goes to 1, and the follower copies that
		// position.
		RickrollSoundInstance follower = new RickrollSoundInstance(new FabricHost.Loop(null, 2), RickrollSoundInstance.FOLLOW_ORIGINAL);
		follower.tick();
		assertEquals(1, follower.getX());
	}

	@Test
	void advancementOncePerSingleplayerJoin() {
		FabricHost.join(null);
		assertFalse(after("play harp", 1).contains("advancement"));
		after("join", 0);
		FabricHost.run("play harp");
		// Two plays in one session split into two parts, so the award appears exactly once.
		assertEquals(2, after("play harp", 1).split("made the advancement \\[Rickrolled]").length);
		after("join", 0);
		assertTrue(after("play harp", 1).contains("made the advancement"));
	}

	@Test
	void debugLogsEachSoundOnceAndTheAward() {
		after("join", 0);
		FabricHost.run("play debug");
		String log = after("play debug", 1);
		assertEquals(2, log.split("minecraft:debug \\(BLOCKS\\) -> 1.5s").length);
		assertTrue(log.contains("advancement award: player=true holder=true"));
	}

	@Test
	void durationsComeFromTheOggHeaderClampedCachedOrOneSecond() throws IOException {
		byte[] ogg = ogg(8000, 16000);
		assertEquals(2, OggDuration.seconds(ogg));
		// Each must give -1: a missing Vorbis header, a cut in the rate or the granule, a granule
		// of -1, or a negative rate.
		for (byte[] broken : new byte[][] {Arrays.copyOfRange(ogg, 16, 30), Arrays.copyOf(ogg, 14), Arrays.copyOf(ogg, 25), ogg(8000, -1), ogg(-8000, 16000)}) {
			assertEquals(-1, OggDuration.seconds(broken));
		}
		// A tiny clip floors at 2 ticks, a 1000000-second clip clamps to 14400, and unreadable or
		// missing files give 20.
		assertEquals(2, ticksFor("short.ogg", ogg(8000, 1)));
		assertEquals(14400, ticksFor("long.ogg", ogg(1, 1000000)));
		assertEquals(20, ticksFor("broken.ogg", new byte[] {1}));
		assertEquals(20, RickrollDurations.ticksFor(Identifier.parse("sounds/missing.ogg")));
		// This is still 2, not the 40 that two seconds would give, because the first answer for an
		// id is cached.
		assertEquals(2, ticksFor("short.ogg", ogg));
	}
}
