package com.zallatia.ranked.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;
import java.nio.file.Files;
import java.nio.file.Path;

/** Lee y guarda los archivos JSON de config/zallatia-ranked/. */
public class JsonFile {

    private static final Path DIR = Path.of("config", "zallatia-ranked");
    // Solo se excluyen los campos privados: así también se guardan los public static de AdminConfig.
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting()
            .excludeFieldsWithModifiers(Modifier.PRIVATE).create();

    /** Lee el archivo; si no existe, lo crea con los valores por defecto y los devuelve. */
    public static <T> T read(String name, Type type, T defaults) {
        Path file = DIR.resolve(name);
        if (!Files.exists(file)) {
            write(name, defaults);
            return defaults;
        }
        try (Reader reader = Files.newBufferedReader(file)) {
            return GSON.fromJson(reader, type);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void write(String name, Object value) {
        try {
            Files.createDirectories(DIR);
            Files.writeString(DIR.resolve(name), GSON.toJson(value));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
