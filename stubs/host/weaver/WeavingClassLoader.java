// Stand-in for Fabric Loader's class loading and Mixin services: as the system class loader, weaves in the mixins that fabric.mod.json names.
package host.weaver;

import java.io.*;
import java.lang.reflect.Method;
import java.net.*;
import java.util.*;
import com.google.gson.*;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.platform.container.*;
import org.spongepowered.asm.logging.*;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.transformer.*;
import org.spongepowered.asm.service.*;

public class WeavingClassLoader extends URLClassLoader {
	private static final String PARENT_FIRST = "(javax?|jdk|sun|com.sun|org.spongepowered|org.objectweb.asm|com.google|org.slf4j|host.weaver"
			+ "|org.apache.maven.surefire|org.junit|org.opentest4j|org.apiguardian)\\..*";
	private IMixinTransformer transformer;

	public WeavingClassLoader(ClassLoader parent) throws IOException {
		super(new URL[0], parent);
		for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) addURL(new File(entry).toURI().toURL());
	}

	public static JsonObject modJson() throws IOException {
		try (Reader in = new InputStreamReader(getSystemResourceAsStream("fabric.mod.json"))) {
			return new Gson().fromJson(in, JsonObject.class);
		}
	}

	protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
		synchronized (getClassLoadingLock(name)) {
			String file = name.replace('.', '/') + ".class";
			URL url = findLoadedClass(name) != null || name.matches(PARENT_FIRST) || getPlatformClassLoader().getResource(file) != null ? null : findResource(file);
			if (url == null) return super.loadClass(name, resolve);
			try (InputStream in = url.openStream()) {
				byte[] bytes = transformer().transformClassBytes(name, name, in.readAllBytes());
				return defineClass(name, bytes, 0, bytes.length);
			} catch (IOException | ReflectiveOperationException e) {
				throw new ClassNotFoundException(name, e);
			}
		}
	}

	private IMixinTransformer transformer() throws IOException, ReflectiveOperationException {
		if (transformer != null) return transformer;
		System.setProperty("mixin.service", Service.class.getName());
		org.spongepowered.asm.launch.MixinBootstrap.init();
		Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
		gotoPhase.setAccessible(true);
		gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
		gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
		MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
		modJson().getAsJsonArray("mixins").forEach(config -> Mixins.addConfiguration(config.getAsString()));
		return transformer = ((Service) MixinService.getService()).transformer();
	}

	public static class Service extends MixinServiceAbstract implements IClassProvider, IClassBytecodeProvider {
		IMixinTransformer transformer() { return getInternal(IMixinTransformerFactory.class).createTransformer(); }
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
		public InputStream getResourceAsStream(String name) { return getSystemResourceAsStream(name); }
		public URL[] getClassPath() { return new URL[0]; }
		public Class<?> findClass(String name) throws ClassNotFoundException { return findClass(name, true); }
		public Class<?> findClass(String name, boolean init) throws ClassNotFoundException { return Class.forName(name, init, getSystemClassLoader()); }
		public Class<?> findAgentClass(String name, boolean init) throws ClassNotFoundException { return findClass(name, init); }
		public ClassNode getClassNode(String name) throws IOException { return getClassNode(name, true, 0); }
		public ClassNode getClassNode(String name, boolean transform) throws IOException { return getClassNode(name, transform, 0); }

		public ClassNode getClassNode(String name, boolean transform, int flags) throws IOException {
			ClassNode node = new ClassNode();
			new ClassReader(getResourceAsStream(name.replace('.', '/') + ".class")).accept(node, flags);
			return node;
		}
	}

	@SuppressWarnings("unchecked")
	public static class GlobalProperties extends HashMap<IPropertyKey, Object> implements IGlobalPropertyService {
		private record Key(String name) implements IPropertyKey {}

		public IPropertyKey resolveKey(String name) { return new Key(name); }
		public void setProperty(IPropertyKey key, Object value) { put(key, value); }
		public <T> T getProperty(IPropertyKey key) { return (T) get(key); }
		public <T> T getProperty(IPropertyKey key, T otherwise) { return (T) getOrDefault(key, otherwise); }
		public String getPropertyString(IPropertyKey key, String otherwise) { return (String) getOrDefault(key, otherwise); }
	}
}
