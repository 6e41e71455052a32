package com.galmeria;

import static org.junit.jupiter.api.Assertions.*;

import java.io.IOException;
import java.nio.*;
import java.nio.file.*;
import java.util.Arrays;
import net.minecraft.client.Minecraft;
import net.minecraft.resources.Identifier;
import org.junit.jupiter.api.*;

/** OggDuration and RickrollDurations. */
class DurationsTest {
	static Path sounds;

	@BeforeAll
	static void start() throws IOException {
		sounds = Files.createDirectories(Path.of("target/test-classes/assets/minecraft/sounds"));
		new Minecraft();
	}

	static byte[] ogg(int rate, long granule) {
		return ByteBuffer.allocate(30).order(ByteOrder.LITTLE_ENDIAN).put("\1vorbis\0\0\0\0\1".getBytes()).putInt(rate).put("OggS\0\0".getBytes()).putLong(granule).array();
	}

	static int ticksFor(String file, byte[] data) throws IOException {
		Files.write(sounds.resolve(file), data);
		return RickrollDurations.ticksFor(Identifier.parse("sounds/" + file));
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
