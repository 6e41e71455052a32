// Stand-in for Fabric Loader's Mixin service: finds classes through the weaving class loader and reads their bytes unloaded.
package host.weaver;

import java.io.*;
import java.net.URL;
import java.util.*;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.platform.container.*;
import org.spongepowered.asm.logging.*;
import org.spongepowered.asm.mixin.transformer.*;
import org.spongepowered.asm.service.*;

public class WeaverService extends MixinServiceAbstract implements IClassProvider, IClassBytecodeProvider {
	IMixinTransformer createTransformer() { return getInternal(IMixinTransformerFactory.class).createTransformer(); }
	@Override
	protected ILogger createLogger(String name) { return new LoggerAdapterConsole(name); }
	public String getName() { return "Weaver"; }
	public boolean isValid() { return true; }
	public IClassProvider getClassProvider() { return this; }
	public IClassBytecodeProvider getBytecodeProvider() { return this; }
	public ITransformerProvider getTransformerProvider() { return null; }
	public IClassTracker getClassTracker() { return null; }
	public IMixinAuditTrail getAuditTrail() { return null; }
	public Collection<String> getPlatformAgents() { return List.of(); }
	public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual(getName()); }
	public InputStream getResourceAsStream(String name) { return ClassLoader.getSystemResourceAsStream(name); }
	public URL[] getClassPath() { return new URL[0]; }
	public Class<?> findClass(String name) throws ClassNotFoundException { return findClass(name, true); }
	public Class<?> findClass(String name, boolean init) throws ClassNotFoundException { return Class.forName(name, init, ClassLoader.getSystemClassLoader()); }
	public Class<?> findAgentClass(String name, boolean init) throws ClassNotFoundException { return findClass(name, init); }
	public ClassNode getClassNode(String name) throws IOException { return getClassNode(name, true, 0); }
	public ClassNode getClassNode(String name, boolean transform) throws IOException { return getClassNode(name, transform, 0); }

	public ClassNode getClassNode(String name, boolean transform, int flags) throws IOException {
		ClassNode node = new ClassNode();
		new ClassReader(getResourceAsStream(name.replace('.', '/') + ".class")).accept(node, flags);
		return node;
	}
}
