// Stand-in for Bukkit 1.8 (TeamBattle's test server): only what TeamBattle and the console use.
package org.bukkit.configuration.file;

import java.util.LinkedHashMap;
import java.util.Map;
import org.bukkit.configuration.InvalidConfigurationException;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.LoaderOptions;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.constructor.SafeConstructor;
import org.yaml.snakeyaml.representer.Representer;

public class YamlConfiguration extends FileConfiguration {
	private static Yaml yaml() {
		DumperOptions dump = new DumperOptions();
		dump.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		dump.setIndent(2);
		dump.setWidth(Integer.MAX_VALUE);
		LoaderOptions load = new LoaderOptions();
		return new Yaml(new SafeConstructor(load), new Representer(dump), dump, load);
	}

	@Override
	public String saveToString() {
		Map<String, Object> out = valuesToSave();
		return out.isEmpty() ? "" : yaml().dump(out);
	}

	@Override
	@SuppressWarnings("unchecked")
	public void loadFromString(String contents) throws InvalidConfigurationException {
		Object loaded;
		try {
			// Unlike Bukkit, reads no header comment from the text, and saveToString writes none
			// back.
			loaded = yaml().load(contents);
		} catch (RuntimeException ex) {
			throw new InvalidConfigurationException("Invalid YAML", ex);
		}
		if (loaded != null && !(loaded instanceof Map)) throw new InvalidConfigurationException("Top level is not a Map.", null);
		values = loaded == null ? new LinkedHashMap<String, Object>() : toSection((Map<Object, Object>) loaded);
	}

	@SuppressWarnings("unchecked")
	private static Map<String, Object> toSection(Map<Object, Object> map) {
		Map<String, Object> section = new LinkedHashMap<>();
		for (Map.Entry<Object, Object> e : map.entrySet()) {
			Object value = e.getValue();
			section.put(String.valueOf(e.getKey()), value instanceof Map ? toSection((Map<Object, Object>) value) : value);
		}
		return section;
	}
}
