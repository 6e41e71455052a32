// Stand-in for Minecraft's AbstractTickableSoundInstance: ends once it stops itself.
package net.minecraft.client.resources.sounds;

import net.minecraft.sounds.*;

public abstract class AbstractTickableSoundInstance extends SoundInstance implements TickableSoundInstance {
	private boolean stopped;

	protected AbstractTickableSoundInstance(SoundEvent event, SoundSource source, java.util.Random random) { super(event.location(), source, random); }
	public boolean isStopped() { return stopped; }
	protected final void stop() { stopped = true; }
}
