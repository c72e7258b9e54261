// Stand-in for the game's class (Minecraft 1.19.2), which cannot be had here. Translations come, as in the game,
// from the en_us.json lang files on the class path under assets/<namespace>/lang/, and fall back to the key.
package net.minecraft.network.chat;

import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.FileSystem;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;
import java.util.stream.Stream;

public class MutableComponent implements Component {
    private static Map<String, String> language;

    private final Supplier<String> text;

    MutableComponent(Supplier<String> text) {
        this.text = text;
    }

    @Override
    public String getString() {
        return text.get();
    }

    static String translate(String key, Object[] args) {
        String template = language().getOrDefault(key, key);
        if (args.length == 0) {
            return template;
        }
        Object[] texts = Stream.of(args).map(arg -> arg instanceof Component c ? c.getString() : arg).toArray();
        // A template whose placeholders do not match the arguments makes String.format throw here,
        // whereas the game's translatable text shows the unformatted template instead.
        return String.format(template, texts);
    }

    private static synchronized Map<String, String> language() {
        if (language == null) {
            language = new HashMap<>();
            try {
                for (URL assets : Collections.list(MutableComponent.class.getClassLoader().getResources("assets"))) {
                    URI uri = assets.toURI();
                    try (FileSystem jar = uri.getScheme().equals("jar") ? FileSystems.newFileSystem(uri, Map.of()) : null;
                         Stream<Path> namespaces = Files.list(Path.of(uri))) {
                        for (Path lang : namespaces.map(ns -> ns.resolve("lang/en_us.json")).filter(Files::exists).toList()) {
                            try (Reader reader = Files.newBufferedReader(lang)) {
                                JsonParser.parseReader(reader).getAsJsonObject().entrySet()
                                        .forEach(entry -> language.put(entry.getKey(), entry.getValue().getAsString()));
                            }
                        }
                    }
                }
            } catch (IOException | URISyntaxException e) {
                throw new IllegalStateException("Cannot read the lang files", e);
            }
        }
        return language;
    }
}
