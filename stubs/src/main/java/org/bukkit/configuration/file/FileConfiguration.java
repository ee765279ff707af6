// Stand-in for Bukkit 1.8 (TeamBattle's test server): only what TeamBattle and the console use.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.bukkit.configuration.InvalidConfigurationException;

public abstract class FileConfiguration {
	protected Map<String, Object> values = new LinkedHashMap<>();
	protected final Map<String, Object> defaults = new LinkedHashMap<>();
	private FileConfigurationOptions options;

	public FileConfigurationOptions options() {
		if (options == null) options = new FileConfigurationOptions();
		return options;
	}

	public Object get(String path) {
		Object value = lookup(values, path);
		return value != null ? value : lookup(defaults, path);
	}

	public void set(String path, Object value) {
		put(values, path, value);
	}

	public void addDefault(String path, Object value) {
		put(defaults, path, value);
	}

	public String getString(String path) {
		Object value = get(path);
		// Gives null for a list or section value in this stub, where Bukkit gives the value's
		// toString().
		return value == null || value instanceof Map || value instanceof List ? null : value.toString();
	}

	public int getInt(String path) {
		Object value = get(path);
		return value instanceof Number ? ((Number) value).intValue() : 0;
	}

	public double getDouble(String path) {
		Object value = get(path);
		return value instanceof Number ? ((Number) value).doubleValue() : 0;
	}

	public boolean getBoolean(String path) {
		Object value = get(path);
		return value instanceof Boolean ? (Boolean) value : false;
	}

	public List<?> getList(String path) {
		Object value = get(path);
		return value instanceof List ? (List<?>) value : null;
	}

	public List<String> getStringList(String path) {
		List<String> result = new ArrayList<>();
		List<?> list = getList(path);
		if (list != null) {
			for (Object o : list) {
				// Keeps any entry that is not a list or map as text, where Bukkit keeps only
				// strings and primitive wrappers.
				if (o != null && !(o instanceof Map) && !(o instanceof List)) result.add(o.toString());
			}
		}
		return result;
	}

	public void save(File file) throws IOException {
		File parent = file.getAbsoluteFile().getParentFile();
		if (parent != null) parent.mkdirs();
		Files.write(file.toPath(), saveToString().getBytes(StandardCharsets.UTF_8));
	}

	public void load(File file) throws FileNotFoundException, IOException, InvalidConfigurationException {
		loadFromString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
	}

	public abstract String saveToString();

	public abstract void loadFromString(String contents) throws InvalidConfigurationException;

	/** The values to write: the set values, plus (when copyDefaults is on) every default without a value. */
	protected Map<String, Object> valuesToSave() {
		Map<String, Object> out = deepCopy(values);
		if (options().copyDefaults()) mergeDefaults(out, defaults);
		return out;
	}

	@SuppressWarnings("unchecked")
	private static void mergeDefaults(Map<String, Object> target, Map<String, Object> source) {
		for (Map.Entry<String, Object> e : source.entrySet()) {
			Object existing = target.get(e.getKey());
			if (existing == null) {
				target.put(e.getKey(), e.getValue() instanceof Map ? deepCopy((Map<String, Object>) e.getValue()) : e.getValue());
			} else if (existing instanceof Map && e.getValue() instanceof Map) {
				mergeDefaults((Map<String, Object>) existing, (Map<String, Object>) e.getValue());
			}
		}
	}

	@SuppressWarnings("unchecked")
	private static Map<String, Object> deepCopy(Map<String, Object> map) {
		Map<String, Object> copy = new LinkedHashMap<>();
		for (Map.Entry<String, Object> e : map.entrySet()) {
			copy.put(e.getKey(), e.getValue() instanceof Map ? deepCopy((Map<String, Object>) e.getValue()) : e.getValue());
		}
		return copy;
	}

	@SuppressWarnings("unchecked")
	private static Object lookup(Map<String, Object> root, String path) {
		Object current = root;
		for (String key : path.split("\\.", -1)) {
			if (!(current instanceof Map)) return null;
			current = ((Map<String, Object>) current).get(key);
		}
		return current;
	}

	@SuppressWarnings("unchecked")
	private static void put(Map<String, Object> root, String path, Object value) {
		String[] keys = path.split("\\.", -1);
		Map<String, Object> current = root;
		for (int i = 0; i < keys.length - 1; i++) {
			Object next = current.get(keys[i]);
			if (!(next instanceof Map)) {
				if (value == null) return;
				next = new LinkedHashMap<String, Object>();
				current.put(keys[i], next);
			}
			current = (Map<String, Object>) next;
		}
		if (value == null) current.remove(keys[keys.length - 1]);
		else current.put(keys[keys.length - 1], value);
	}
}
