// Stand-in for Fabric Loader: Mixin's host service, a class loader through Mixin, the launch.
package net.fabricmc.loader;

import com.google.gson.*;
import java.io.*;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.*;
import net.fabricmc.api.*;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.launch.platform.container.*;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.transformer.*;
import org.spongepowered.asm.service.*;

public class Loader extends MixinServiceAbstract implements IClassProvider, IClassBytecodeProvider {
    static final ClassLoader PARENT = Loader.class.getClassLoader();
    static final List<String> GAME = List.of("net.minecraft.", "net.fabricmc.fabric.", "com.mojang.", "renlenia.");
    static IMixinTransformerFactory factory;
    static IMixinTransformer transformer;
    public static final ClassLoader LOADER = new ClassLoader("game", PARENT) {
        protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
            if (GAME.stream().noneMatch(name::startsWith)) return super.loadClass(name, resolve);
            synchronized (getClassLoadingLock(name)) {
                Class<?> c = findLoadedClass(name);
                if (c != null) return c;
                byte[] b = transformer.transformClassBytes(name, name, bytes(name));
                return defineClass(name, b, 0, b.length);
            }
        }
    };

    static byte[] bytes(String name) throws ClassNotFoundException {
        try (InputStream in = PARENT.getResourceAsStream(name.replace('.', '/') + ".class")) {
            return in.readAllBytes();
        } catch (IOException | NullPointerException e) {
            throw new ClassNotFoundException(name, e);
        }
    }

    static <T> T json(String resource, Class<T> type) throws IOException {
        try (InputStream in = PARENT.getResourceAsStream(resource)) {
            return new Gson().fromJson(new InputStreamReader(in, "UTF-8"), type);
        }
    }

    public static void launch() throws Exception {
        System.setProperty("mixin.service", Loader.class.getName());
        MixinBootstrap.init();
        // Reads only the one fabric.mod.json the parent loader finds, whereas Fabric Loader
        // discovers all mods.
        JsonObject mod = json("fabric.mod.json", JsonObject.class);
        for (JsonElement config : mod.getAsJsonArray("mixins")) Mixins.addConfiguration(config.getAsString());
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        // Fabric Loader loads no language files; here the next statement copies the mod's en_us
        // entries into class_2561.LANGUAGE as loaded through LOADER, the copy game classes see.
        transformer = factory.createTransformer();
        ((Map<String, String>) LOADER.loadClass("net.minecraft.class_2561").getField("LANGUAGE").get(null))
                .putAll(json("assets/" + mod.get("id").getAsString() + "/lang/en_us.json", Map.class));
        JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
        // Runs main and then client entrypoints in the same process, where Fabric Loader runs
        // client entrypoints only in a client environment.
        for (JsonElement main : entrypoints.getAsJsonArray("main")) ((ModInitializer) load(main.getAsString())).onInitialize();
        for (JsonElement client : entrypoints.getAsJsonArray("client")) ((ClientModInitializer) load(client.getAsString())).onInitializeClient();
        Thread.currentThread().setContextClassLoader(LOADER);
    }

    static Object load(String name) throws Exception {
        return LOADER.loadClass(name).getConstructor().newInstance();
    }

    public static void main(String[] args) throws Exception {
        launch();
        LOADER.loadClass(args[0]).getMethod("main", String[].class).invoke(null, (Object) new String[0]);
    }

    public void offer(IMixinInternal internal) {
        if (internal instanceof IMixinTransformerFactory f) factory = f;
        super.offer(internal);
    }

    public String getName() { return "Loader"; }
    public boolean isValid() { return true; }
    public IClassProvider getClassProvider() { return this; }
    public IClassBytecodeProvider getBytecodeProvider() { return this; }
    public ITransformerProvider getTransformerProvider() { return null; }
    public IClassTracker getClassTracker() { return null; }
    public IMixinAuditTrail getAuditTrail() { return null; }
    public Collection<String> getPlatformAgents() { return List.of(); }
    public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual(getName()); }
    public InputStream getResourceAsStream(String name) { return PARENT.getResourceAsStream(name); }
    public URL[] getClassPath() { return new URL[0]; }

    public Class<?> findClass(String name) throws ClassNotFoundException { return findClass(name, true); }
    public Class<?> findClass(String name, boolean init) throws ClassNotFoundException { return Class.forName(name, init, LOADER); }
    public Class<?> findAgentClass(String name, boolean init) throws ClassNotFoundException { return Class.forName(name, init, PARENT); }
    public ClassNode getClassNode(String name) throws ClassNotFoundException { return getClassNode(name, true, 0); }
    public ClassNode getClassNode(String name, boolean transform) throws ClassNotFoundException { return getClassNode(name, transform, 0); }

    public ClassNode getClassNode(String name, boolean transform, int readerFlags) throws ClassNotFoundException {
        ClassNode node = new ClassNode();
        new ClassReader(bytes(name.replace('/', '.'))).accept(node, readerFlags);
        return node;
    }

    public static class Properties extends HashMap<IPropertyKey, Object> implements IGlobalPropertyService {
        record Key(String name) implements IPropertyKey {}

        public IPropertyKey resolveKey(String name) { return new Key(name); }
        public <T> T getProperty(IPropertyKey key) { return (T) get(key); }
        public void setProperty(IPropertyKey key, Object value) { put(key, value); }
        public <T> T getProperty(IPropertyKey key, T defaultValue) { return (T) getOrDefault(key, defaultValue); }
        public String getPropertyString(IPropertyKey key, String defaultValue) { return Objects.toString(get(key), defaultValue); }
    }
}
