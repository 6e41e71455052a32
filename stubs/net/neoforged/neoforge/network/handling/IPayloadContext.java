// Stand-in for NeoForge's IPayloadContext.
package net.neoforged.neoforge.network.handling;

public interface IPayloadContext {
	void enqueueWork(Runnable work);
}
