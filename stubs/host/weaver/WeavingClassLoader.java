// Stand-in for Fabric Loader's class loading: as the system class loader, weaves the mixins of fabric.mod.json into what it loads.
package host.weaver;

import java.io.*;
import java.lang.reflect.Method;
import java.net.*;
import com.google.gson.*;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public class WeavingClassLoader extends URLClassLoader {
	private static final String PARENT_FIRST = "(java|javax|jdk|sun|com\\.sun|org\\.spongepowered|org\\.objectweb\\.asm|com\\.google|org\\.slf4j|host\\.weaver"
			+ "|org\\.apache\\.maven\\.surefire|org\\.junit|org\\.opentest4j|org\\.apiguardian)\\..*";
	private IMixinTransformer transformer;

	public WeavingClassLoader(ClassLoader parent) throws IOException {
		super(new URL[0], parent);
		for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) {
			addURL(new File(entry).toURI().toURL());
		}
	}

	public static JsonObject modJson() throws IOException {
		try (Reader in = new InputStreamReader(getSystemResourceAsStream("fabric.mod.json"))) {
			return new Gson().fromJson(in, JsonObject.class);
		}
	}

	@Override
	protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
		synchronized (getClassLoadingLock(name)) {
			String file = name.replace('.', '/') + ".class";
			URL url = findLoadedClass(name) != null || name.matches(PARENT_FIRST) || getPlatformClassLoader().getResource(file) != null ? null : findResource(file);
			if (url == null) {
				return super.loadClass(name, resolve);
			}
			try (InputStream in = url.openStream()) {
				byte[] bytes = transformer().transformClassBytes(name, name, in.readAllBytes());
				return defineClass(name, bytes, 0, bytes.length);
			} catch (IOException | ReflectiveOperationException e) {
				throw new ClassNotFoundException(name, e);
			}
		}
	}

	private IMixinTransformer transformer() throws IOException, ReflectiveOperationException {
		if (transformer == null) {
			System.setProperty("mixin.service", WeaverService.class.getName());
			org.spongepowered.asm.launch.MixinBootstrap.init();
			Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
			gotoPhase.setAccessible(true);
			gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
			gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
			MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
			modJson().getAsJsonArray("mixins").forEach(config -> Mixins.addConfiguration(config.getAsString()));
			transformer = ((WeaverService) org.spongepowered.asm.service.MixinService.getService()).createTransformer();
		}
		return transformer;
	}
}
