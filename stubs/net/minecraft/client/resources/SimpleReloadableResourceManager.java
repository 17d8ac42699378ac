// Plain stand-in for Minecraft's SimpleReloadableResourceManager, which the game supplies: a
// resource is found under assets/<domain>/<path> on the classpath, and each reload loads every
// domain's lang/en_us.lang (from classpath folders) into I18n before it calls the listeners.
package net.minecraft.client.resources;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraft.util.ResourceLocation;

public class SimpleReloadableResourceManager implements IReloadableResourceManager {
    private final List<IResourceManagerReloadListener> listeners = new CopyOnWriteArrayList<>();

    @Override
    public IResource func_110536_a(ResourceLocation location) throws IOException {
        InputStream in = open(location);
        if (in == null) throw new FileNotFoundException(location.toString());
        return in::close;
    }

    private InputStream open(ResourceLocation location) {
        return getClass().getClassLoader().getResourceAsStream("assets/" + location.func_110624_b() + "/" + location.func_110623_a());
    }

    @Override
    public void func_110542_a(IResourceManagerReloadListener listener) {
        listeners.add(listener);
        listener.func_110549_a(this);
    }

    public void reload() {
        try {
            for (URL assets : Collections.list(getClass().getClassLoader().getResources("assets"))) {
                // Only assets folders on the file system are read here, so a lang file inside a
                // jar is skipped; the game also reads resources packed in jars.
                if (!"file".equals(assets.getProtocol())) continue;
                for (String domain : new File(assets.toURI()).list()) {
                    try (InputStream in = open(new ResourceLocation(domain, "lang/en_us.lang"))) {
                        // Translations from earlier reloads stay in the shared table, while the
                        // game clears its translations before loading them again.
                        if (in != null) I18n.TRANSLATIONS.load(new InputStreamReader(in, StandardCharsets.UTF_8));
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (URISyntaxException e) {
            throw new IllegalStateException(e);
        }
        listeners.forEach(listener -> listener.func_110549_a(this));
    }
}
