package com.galmeria;

import static org.junit.jupiter.api.Assertions.*;

import java.io.*;
import java.nio.*;
import java.nio.file.*;
import java.util.Arrays;
import host.FabricHost;
import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.*;
import net.minecraft.client.server.IntegratedServer;
import net.minecraft.resources.Identifier;
import net.minecraft.sounds.*;
import org.junit.jupiter.api.*;

/** Jobs F1-F5 through the Fabric host, with SoundEngineMixin woven in, and the rules they rest on. */
class FabricTest {
	static final ByteArrayOutputStream OUT = new ByteArrayOutputStream();
	static Path sounds;
	static Minecraft mc;
	static String started;

	@BeforeAll
	static void start(@org.junit.jupiter.api.io.TempDir Path pack) throws Exception {
		sounds = Files.createDirectories(pack.resolve("assets/minecraft/sounds"));
		System.setOut(new PrintStream(OUT, true));
		System.setProperty("rickroll.debug", "true");
		FabricHost.start(pack);
		mc = Minecraft.getInstance();
		started = after(0);
	}

	@BeforeEach
	void letSoundsEnd() {
		after(40);
	}

	static String after(int ticks) {
		for (int i = 0; i < ticks; i++) {
			mc.tick();
		}
		String log = OUT.toString();
		OUT.reset();
		return log;
	}

	static SoundInstance play(String event) {
		SoundInstance sound = new SimpleSoundInstance(new SoundEvent(Identifier.parse(event)), SoundSource.BLOCKS, 0.3F, 1.5F);
		mc.getSoundManager().play(sound);
		return sound;
	}

	static byte[] ogg(int rate, long granule) {
		return ByteBuffer.allocate(30).order(ByteOrder.LITTLE_ENDIAN).put("\1vorbis\0\0\0\0\1".getBytes()).putInt(rate).put("OggS\0\0".getBytes()).putLong(granule).array();
	}

	static int ticksFor(String file, byte[] data) throws IOException {
		Files.write(sounds.resolve(file), data);
		return RickrollDurations.ticksFor(Identifier.parse("sounds/" + file));
	}

	@Test
	void f1StartGreets() {
		assertTrue(started.contains("Never gonna give you up"));
	}

	@Test
	void f2ReplacesSoundsThatResolve() {
		assertFalse(mc.getSoundManager().isActive(play("harp")));
		assertTrue(after(0).contains("started: rickroll:rickroll rickroll:sounds/rickroll.ogg BLOCKS volume 0.3 pitch 1.5 looping"));
		play("unknown");
		assertFalse(after(0).contains("rickroll:rickroll"));
	}

	@Test
	void f3RickrollLastsAsLongAsItsOriginal() {
		play("harp");
		assertFalse(after(29).contains("stopped"));
		assertTrue(after(1).contains("stopped"));
		mc.getSoundManager().stop(play("harp"));
		assertTrue(after(0).contains("stopped"));
		mc.getSoundManager().play(new FabricHost.Loop(new SoundEvent(Identifier.parse("harp")), 50));
		assertFalse(after(49).contains("stopped"));
		assertTrue(after(1).contains("stopped"));
	}

	@Test
	void rickrollStopsAtItsCapOrWithItsOriginal() {
		SoundInstance harp = new SimpleSoundInstance(new SoundEvent(Identifier.parse("harp")), SoundSource.BLOCKS, 1, 1);
		RickrollSoundInstance capped = new RickrollSoundInstance(harp, 2);
		RickrollSoundInstance uncapped = new RickrollSoundInstance(harp, RickrollSoundInstance.FOLLOW_ORIGINAL);
		RickrollSoundInstance follower = new RickrollSoundInstance(new FabricHost.Loop(new SoundEvent(Identifier.parse("harp")), 2), -1);
		for (RickrollSoundInstance rickroll : new RickrollSoundInstance[] {capped, uncapped, follower}) {
			rickroll.tick();
			assertFalse(rickroll.isStopped());
		}
		assertEquals(0.25, follower.getX());
		capped.tick();
		uncapped.tick();
		follower.tick();
		assertTrue(capped.isStopped() && follower.isStopped() && !uncapped.isStopped());
	}

	@Test
	void f4AdvancementOncePerSingleplayerJoin() {
		FabricHost.join(null);
		play("harp");
		assertFalse(after(1).contains("Rickrolled"));
		FabricHost.join(new IntegratedServer());
		play("harp");
		play("harp");
		assertEquals(2, after(1).split("made the advancement \\[Rickrolled]").length);
		FabricHost.join(new IntegratedServer());
		play("harp");
		assertTrue(after(1).contains("made the advancement [Rickrolled]"));
	}

	@Test
	void f5DebugLogsEachSoundOnceAndTheAward() {
		FabricHost.join(new IntegratedServer());
		play("debug");
		play("debug");
		String log = after(1);
		assertEquals(2, log.split("minecraft:debug \\(BLOCKS\\) -> 1.5s").length);
		assertTrue(log.contains("advancement award: player=true holder=true"));
	}

	@Test
	void oggDurationReadsRateAndLastGranule() throws IOException {
		assertEquals(1.5, OggDuration.seconds(Files.readAllBytes(Path.of("src/test/resources/assets/minecraft/sounds/harp.ogg"))));
		byte[] ogg = ogg(8000, 16000);
		assertEquals(2, OggDuration.seconds(ogg));
		for (byte[] broken : new byte[][] {Arrays.copyOfRange(ogg, 16, 30), Arrays.copyOf(ogg, 14), Arrays.copyOf(ogg, 16), Arrays.copyOf(ogg, 25), ogg(8000, -1), ogg(-8000, 16000)}) {
			assertEquals(-1, OggDuration.seconds(broken));
		}
	}

	@Test
	void durationsAreClampedCachedOrOneSecond() throws IOException {
		assertEquals(30, RickrollDurations.ticksFor(Identifier.parse("sounds/harp.ogg")));
		assertEquals(2, ticksFor("short.ogg", ogg(8000, 1)));
		assertEquals(14400, ticksFor("long.ogg", ogg(1, 1000000)));
		assertEquals(20, ticksFor("broken.ogg", new byte[] {1}));
		assertEquals(20, RickrollDurations.ticksFor(Identifier.parse("sounds/missing.ogg")));
		assertEquals(2, ticksFor("short.ogg", ogg(8000, 16000)));
	}
}
