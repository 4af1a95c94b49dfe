/*
 * Boots Mixin with this class as its service, reads one fabric.mod.json from the classpath, runs
 * its main entrypoints, and runs its datagen entrypoints when fabric-api.datagen is set, then
 * starts the server through a transforming loader. Unlike Fabric Loader, it handles one mod, and
 * only plain class names as entrypoints.
 */
package net.fabricmc.loader;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;

import com.google.gson.Gson;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.launch.platform.container.ContainerHandleVirtual;
import org.spongepowered.asm.mixin.MixinEnvironment.Phase;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformerFactory;
import org.spongepowered.asm.service.IClassBytecodeProvider;
import org.spongepowered.asm.service.IClassProvider;
import org.spongepowered.asm.service.IClassTracker;
import org.spongepowered.asm.service.IMixinAuditTrail;
import org.spongepowered.asm.service.ITransformerProvider;
import org.spongepowered.asm.service.MixinService;
import org.spongepowered.asm.service.MixinServiceAbstract;

/**
 * Stand-in for Fabric Loader, with its Mixin service.
 */
public class Launcher extends MixinServiceAbstract implements IClassBytecodeProvider {
	public static void main(String[] args) throws Exception {
		MixinBootstrap.init();
		Mod mod = new Gson().fromJson(new String(ClassLoader.getSystemResourceAsStream("fabric.mod.json").readAllBytes()), Mod.class);
		Mixins.addConfigurations(mod.mixins);
		var transformer = ((Launcher) MixinService.getService()).getInternal(IMixinTransformerFactory.class).createTransformer();
		ClassLoader game = new ClassLoader(null) {
			@Override
			protected Class<?> findClass(String name) throws ClassNotFoundException {
				// Names under org. or net.fabricmc. come from the system loader untransformed; all
				// other classes pass through the Mixin transformer.
				if (name.matches("(org|net\\.fabricmc)\\..*")) {
					return getSystemClassLoader().loadClass(name);
				}
				try (InputStream in = getSystemResourceAsStream(name.replace('.', '/') + ".class")) {
					byte[] bytes = transformer.transformClassBytes(name, name, in.readAllBytes());
					return defineClass(name, bytes, 0, bytes.length);
				} catch (IOException | NullPointerException e) {
					throw new ClassNotFoundException(name, e);
				}
			}
		};
		for (String name : mod.entrypoints.get("main")) {
			((ModInitializer) game.loadClass(name).getConstructor().newInstance()).onInitialize();
		}
		if (System.getProperty("fabric-api.datagen") != null) {
			for (String name : mod.entrypoints.get("fabric-datagen")) {
				((DataGeneratorEntrypoint) game.loadClass(name).getConstructor().newInstance()).onInitializeDataGenerator(new FabricDataGenerator());
			}
		}
		game.loadClass("net.minecraft.server.MinecraftServer").getMethod("main", String[].class).invoke(null, (Object) args);
	}

	@Override
	public Phase getInitialPhase() {
		return Phase.DEFAULT;
	}

	@Override
	public String getName() {
		return "Launcher";
	}

	@Override
	public boolean isValid() {
		return true;
	}

	@Override
	public IClassProvider getClassProvider() {
		return null;
	}

	@Override
	public IClassBytecodeProvider getBytecodeProvider() {
		return this;
	}

	@Override
	public ITransformerProvider getTransformerProvider() {
		return null;
	}

	@Override
	public IClassTracker getClassTracker() {
		return null;
	}

	@Override
	public IMixinAuditTrail getAuditTrail() {
		return null;
	}

	@Override
	public List<String> getPlatformAgents() {
		return List.of();
	}

	@Override
	public ContainerHandleVirtual getPrimaryContainer() {
		return new ContainerHandleVirtual(getName());
	}

	@Override
	public InputStream getResourceAsStream(String name) {
		return ClassLoader.getSystemResourceAsStream(name);
	}

	@Override
	public ClassNode getClassNode(String name) throws IOException {
		return getClassNode(name, true, 0);
	}

	@Override
	public ClassNode getClassNode(String name, boolean runTransformers) throws IOException {
		return getClassNode(name);
	}

	@Override
	public ClassNode getClassNode(String name, boolean runTransformers, int readerFlags) throws IOException {
		ClassNode node = new ClassNode();
		new ClassReader(name).accept(node, readerFlags);
		return node;
	}

	private static class Mod {
		String[] mixins;
		Map<String, String[]> entrypoints;
	}
}
