// Host stand-in: Fabric Loader as a Java agent applying the mods' mixins and entrypoints.
package net.fabricmc.loader;

import java.io.*;
import java.lang.instrument.*;
import java.net.URL;
import java.security.ProtectionDomain;
import java.util.*;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.launch.platform.container.*;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.MixinEnvironment.Phase;
import org.spongepowered.asm.mixin.transformer.*;
import org.spongepowered.asm.service.*;
import org.spongepowered.asm.util.IConsumer;
import org.spongepowered.include.com.google.gson.Gson;

public class MixinAgent extends MixinServiceAbstract implements ClassFileTransformer, IClassProvider, IClassBytecodeProvider, IGlobalPropertyService {
	private static final Map<IPropertyKey, Object> PROPERTIES = new HashMap<>();
	private static final List<Mod> MODS = new ArrayList<>();
	private static IConsumer<Phase> phaseConsumer;
	private static IMixinTransformer transformer;
	private static class Mod {
		Map<String, List<String>> entrypoints;
		List<String> mixins;
	}
	private record Key(String name) implements IPropertyKey {}
	public static void premain(String args, Instrumentation instrumentation) throws IOException {
		for (URL url : Collections.list(ClassLoader.getSystemResources("fabric.mod.json"))) {
			MODS.add(new Gson().fromJson(new InputStreamReader(url.openStream()), Mod.class));
		}
		System.setProperty("mixin.service", MixinAgent.class.getName());
		MixinBootstrap.init();
		MODS.forEach(mod -> mod.mixins.forEach(Mixins::addConfiguration));
		MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
		phaseConsumer.accept(Phase.DEFAULT);
		transformer = ((MixinAgent) MixinService.getService()).getInternal(IMixinTransformerFactory.class).createTransformer();
		instrumentation.addTransformer(new MixinAgent());
	}
	public static <T> List<T> entrypoints(String name, Class<T> type) {
		return MODS.stream().flatMap(mod -> mod.entrypoints.getOrDefault(name, List.of()).stream()).map(entrypoint -> {
			try {
				// Each entry is loaded as a class name through its no-argument constructor.
				// Fabric's default adapter also accepts Class::method and Class::field references,
				// which end in IllegalStateException here.
				return type.cast(Class.forName(entrypoint).getConstructor().newInstance());
			} catch (ReflectiveOperationException e) {
				throw new IllegalStateException(e);
			}
		}).toList();
	}
	public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
		try {
			// Only net/minecraft/ classes from the system class loader reach Mixin, unlike Fabric
			// Loader, which can apply mixins to other classes too. Returning null leaves the bytes
			// unchanged.
			return loader == ClassLoader.getSystemClassLoader() && name.startsWith("net/minecraft/") ? transformer.transformClassBytes(name.replace('/', '.'), name.replace('/', '.'), bytes) : null;
		} catch (Throwable t) {
			t.printStackTrace();
			return null;
		}
	}
	public void wire(Phase phase, IConsumer<Phase> consumer) {
		super.wire(phase, consumer);
		phaseConsumer = consumer;
	}
	public ClassNode getClassNode(String name, boolean runTransformers, int flags) throws ClassNotFoundException {
		try {
			ClassNode node = new ClassNode();
			new ClassReader(name).accept(node, flags);
			return node;
		} catch (IOException e) {
			throw new ClassNotFoundException(name, e);
		}
	}
	public ClassNode getClassNode(String name) throws ClassNotFoundException { return getClassNode(name, true, 0); }
	public ClassNode getClassNode(String name, boolean runTransformers) throws ClassNotFoundException { return getClassNode(name, true, 0); }
	public Class<?> findClass(String name) throws ClassNotFoundException { return Class.forName(name); }
	public Class<?> findClass(String name, boolean init) throws ClassNotFoundException { return Class.forName(name, init, ClassLoader.getSystemClassLoader()); }
	public Class<?> findAgentClass(String name, boolean init) throws ClassNotFoundException { return findClass(name, init); }
	public InputStream getResourceAsStream(String name) { return ClassLoader.getSystemResourceAsStream(name); }
	public URL[] getClassPath() { return new URL[0]; }
	public String getName() { return "MixinAgent"; }
	public boolean isValid() { return true; }
	public IClassProvider getClassProvider() { return this; }
	public IClassBytecodeProvider getBytecodeProvider() { return this; }
	public ITransformerProvider getTransformerProvider() { return null; }
	public IClassTracker getClassTracker() { return null; }
	public IMixinAuditTrail getAuditTrail() { return null; }
	public Collection<String> getPlatformAgents() { return List.of(); }
	public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual(getName()); }
	public IPropertyKey resolveKey(String name) { return new Key(name); }
	public void setProperty(IPropertyKey key, Object value) { PROPERTIES.put(key, value); }
	public <T> T getProperty(IPropertyKey key) { return getProperty(key, null); }
	@SuppressWarnings("unchecked") public <T> T getProperty(IPropertyKey key, T defaultValue) { return (T) PROPERTIES.getOrDefault(key, defaultValue); }
	public String getPropertyString(IPropertyKey key, String defaultValue) { return Objects.toString(PROPERTIES.get(key), defaultValue); }
}
