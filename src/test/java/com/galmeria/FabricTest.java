package com.galmeria;

import static org.junit.jupiter.api.Assertions.*;

import java.io.*;
import java.nio.*;
import java.nio.file.*;
import host.FabricHost;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.*;
import net.minecraft.client.server.IntegratedServer;
import net.minecraft.client.sounds.SoundEngine.PlayResult;
import net.minecraft.resources.Identifier;
import net.minecraft.sounds.*;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;

/** Jobs F1-F5 through the Fabric host, with SoundEngineMixin woven in, and the rules they rest on. */
class FabricTest {
	static final ByteArrayOutputStream OUT = new ByteArrayOutputStream();
	static Path sounds;
	static Minecraft mc;
	static String startLog;

	@BeforeAll
	static void start(@TempDir Path pack) throws Exception {
		sounds = Files.createDirectories(pack.resolve("assets/minecraft/sounds"));
		System.setOut(new PrintStream(OUT, true));
		System.setProperty("rickroll.debug", "true");
		FabricHost.start(pack);
		mc = Minecraft.getInstance();
		startLog = out();
	}

	@BeforeEach
	void letSoundsEnd() {
		tick(40);
		out();
	}

	static String out() {
		String log = OUT.toString();
		OUT.reset();
		return log;
	}

	static void tick(int n) {
		for (int i = 0; i < n; i++) {
			mc.tick();
		}
	}

	static SoundInstance sound(String event) {
		return new SimpleSoundInstance(new SoundEvent(Identifier.parse(event)), SoundSource.BLOCKS, 0.3F, 1.5F);
	}

	static PlayResult play(SoundInstance sound) {
		return mc.getSoundManager().play(sound);
	}

	static byte[] ogg(int rate, long granule) {
		return ByteBuffer.allocate(30).order(ByteOrder.LITTLE_ENDIAN).put("\1vorbis\0\0\0\0\1".getBytes()).putInt(rate).put("OggS\0\0".getBytes()).putLong(granule).array();
	}

	static int ticksFor(String file, byte[] data) throws IOException {
		Files.write(sounds.resolve(file), data);
		return RickrollDurations.ticksFor(Identifier.parse("sounds/" + file));
	}

	@Test
	void f1StartGreetsAndListensForJoins() {
		assertTrue(startLog.contains("Never gonna give you up"));
		assertEquals(1, ClientPlayConnectionEvents.JOIN.listeners().size());
	}

	@Test
	void f2ReplacesResolvedSoundsOnly() {
		SoundInstance harp = sound("harp");
		assertEquals(PlayResult.STARTED, play(harp));
		assertFalse(mc.getSoundManager().isActive(harp));
		assertTrue(out().contains("started: rickroll:rickroll rickroll:sounds/rickroll.ogg BLOCKS volume 0.3 pitch 1.5 looping"));
		assertEquals(PlayResult.NOT_STARTED, play(sound("unknown")));
		assertFalse(out().contains("rickroll:rickroll"));
		RickrollSoundInstance ui = new RickrollSoundInstance(SimpleSoundInstance.forUI(new SoundEvent(Identifier.parse("harp")), 1, 1), 5);
		assertTrue(ui.isRelative());
		assertEquals(SoundInstance.Attenuation.NONE, ui.getAttenuation());
	}

	@Test
	void f3RickrollLastsAsLongAsTheOriginal() {
		play(sound("harp"));
		tick(29);
		assertFalse(out().contains("stopped"));
		tick(1);
		assertTrue(out().contains("stopped"));
		SoundInstance stopped = sound("harp");
		play(stopped);
		mc.getSoundManager().stop(stopped);
		assertTrue(out().contains("stopped"));
		play(new FabricHost.Loop(new SoundEvent(Identifier.parse("harp")), 50));
		tick(49);
		assertFalse(out().contains("stopped"));
		tick(1);
		assertTrue(out().contains("stopped"));
	}

	@Test
	void rickrollStopsAtItsCapOrFollowsItsOriginal() {
		RickrollSoundInstance capped = new RickrollSoundInstance(sound("harp"), 2);
		capped.tick();
		assertFalse(capped.isStopped());
		capped.tick();
		assertTrue(capped.isStopped());
		RickrollSoundInstance uncapped = new RickrollSoundInstance(sound("harp"), RickrollSoundInstance.FOLLOW_ORIGINAL);
		for (int i = 0; i < 20000; i++) {
			uncapped.tick();
		}
		assertFalse(uncapped.isStopped());
		FabricHost.Loop loop = new FabricHost.Loop(new SoundEvent(Identifier.parse("harp")), 2);
		RickrollSoundInstance follower = new RickrollSoundInstance(loop, RickrollSoundInstance.FOLLOW_ORIGINAL);
		follower.tick();
		assertEquals(0.25, follower.getX());
		assertFalse(follower.isStopped());
		follower.tick();
		assertTrue(follower.isStopped());
	}

	@Test
	void f4AdvancementOncePerSingleplayerJoin() {
		FabricHost.join(null);
		play(sound("harp"));
		tick(1);
		FabricHost.join(new IntegratedServer());
		play(sound("harp"));
		play(sound("harp"));
		tick(1);
		assertEquals(2, out().split("has made the advancement \\[Rickrolled]").length);
		FabricHost.join(new IntegratedServer());
		play(sound("harp"));
		tick(1);
		assertTrue(out().contains("has made the advancement"));
	}

	@Test
	void f5DebugLogsEachSoundOnceAndTheAward() {
		FabricHost.join(new IntegratedServer());
		play(sound("debug"));
		play(sound("debug"));
		tick(1);
		String log = out();
		assertEquals(2, log.split("minecraft:debug \\(BLOCKS\\) -> 1.5s").length);
		assertTrue(log.contains("advancement award: player=true holder=true"));
	}

	@Test
	void oggDurationReadsRateAndLastGranule() throws IOException {
		assertEquals(1.5, OggDuration.seconds(Files.readAllBytes(Path.of("src/test/resources/assets/minecraft/sounds/harp.ogg"))));
		byte[] ogg = ogg(8000, 16000);
		assertEquals(2.0, OggDuration.seconds(ogg));
		assertEquals(-1, OggDuration.seconds(java.util.Arrays.copyOfRange(ogg, 16, 30)), "no Vorbis header");
		assertEquals(-1, OggDuration.seconds(java.util.Arrays.copyOf(ogg, 14)), "rate cut off");
		assertEquals(-1, OggDuration.seconds(java.util.Arrays.copyOf(ogg, 16)), "no Ogg page");
		assertEquals(-1, OggDuration.seconds(java.util.Arrays.copyOf(ogg, 25)), "granule cut off");
		assertEquals(-1, OggDuration.seconds(ogg(8000, -1)), "no packet ends");
		assertEquals(-1, OggDuration.seconds(ogg(-8000, 16000)), "rate past int");
	}

	@Test
	void durationsAreClampedCachedOrOneSecond() throws IOException {
		assertEquals(30, RickrollDurations.ticksFor(Identifier.parse("sounds/harp.ogg")));
		assertEquals(2, ticksFor("short.ogg", ogg(8000, 1)));
		assertEquals(14400, ticksFor("long.ogg", ogg(1, 1000000)));
		assertEquals(20, ticksFor("broken.ogg", new byte[] {1, 2, 3}));
		assertEquals(20, RickrollDurations.ticksFor(Identifier.parse("sounds/missing.ogg")));
		assertEquals(2, ticksFor("short.ogg", ogg(8000, 16000)), "cached");
	}
}
