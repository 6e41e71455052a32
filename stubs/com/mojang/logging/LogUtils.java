// Stand-in for Mojang's LogUtils: hands on to slf4j.
package com.mojang.logging;

public final class LogUtils {
	/**
	 * Always the Minecraft logger here; Mojang's names the logger after the calling class.
	 */
	public static org.slf4j.Logger getLogger() { return org.slf4j.LoggerFactory.getLogger("Minecraft"); }
}
