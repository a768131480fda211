// Stand-in of the Bukkit API: values kept by their whole path ("a.b") as YAML keys.
package org.bukkit.configuration.file;

import java.util.Map;
import java.util.TreeMap;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
	private final Map<String, Object> values = new TreeMap<>();

	public FileConfiguration(String yaml) {
		Map<String, Object> loaded = new Yaml().load(yaml);
		if (loaded != null) {
			values.putAll(loaded);
		}
	}

	public String getString(String path) {
		Object value = values.get(path);
		return value == null ? null : value.toString();
	}

	public void set(String path, Object value) { values.put(path, value); }

	public String saveToString() { return new Yaml().dump(values); }
}
