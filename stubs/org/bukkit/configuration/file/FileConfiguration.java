// Stand-in for the Bukkit API's FileConfiguration: the keys of a YAML file.
package org.bukkit.configuration.file;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Keys are flat; Bukkit nests dotted paths.
 */
public class FileConfiguration extends HashMap<String, Object> {

	public String getString(String path){
		Object value = get(path);
		return value == null ? null : value.toString();
	}

	public List<String> getStringList(String path){
		List<String> list = new ArrayList<>();
		for (Object o : (List<?>) getOrDefault(path, new ArrayList<>())){
			list.add(o.toString());
		}
		return list;
	}
}
