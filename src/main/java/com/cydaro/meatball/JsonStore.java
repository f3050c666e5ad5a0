package com.cydaro.meatball;

import com.badlogic.gdx.Gdx;
import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.PropertyAccessor;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.File;
import java.io.IOException;

/**
 * Base of the small JSON stores; each store class has its own file in local storage, named after
 * the class, e.g. Configuration.json.
 */
public abstract class JsonStore<T> {

    /** Fields are read and written directly, so private fields without getters are stored too. */
    private static final ObjectMapper mapper = new ObjectMapper()
            .setVisibility(PropertyAccessor.FIELD, JsonAutoDetect.Visibility.ANY);

    private static File file(Class<?> type) {
        // The file is keyed only by the simple class name, so renaming a store class switches to a
        // new file and the old data is no longer read.
        return Gdx.files.local(type.getSimpleName() + ".json").file();
    }

    /** Returns null when the file is missing or cannot be read. */
    protected static <S> S loadJson(Class<S> type) {
        final File file = file(type);
        if (!file.exists()) {
            return null;
        }
        try {
            // Jackson parse errors are IOExceptions too, so a malformed file also ends in the
            // catch and gives null.
            return mapper.readValue(file, type);
        } catch (IOException e) {
            Gdx.app.log("JsonStore", "Unable to read " + file.getName(), e);
            return null;
        }
    }

    protected static <S> void saveJson(Class<S> type, S data) {
        final File file = file(type);
        try {
            // A failed write is only logged; the data in memory stays as it was.
            mapper.writeValue(file, data);
        } catch (IOException e) {
            Gdx.app.log("JsonStore", "Unable to save " + file.getName(), e);
        }
    }
}
