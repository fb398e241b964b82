// Stand-in for the Bukkit API's JavaPlugin: its config is plugins/<name>/config.yml.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.file.Files;

import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

/**
 * Unlike Bukkit's JavaPlugin, which caches its config, getConfig here rereads the file on each
 * call.
 */
public class JavaPlugin {

	public String name;

	File configFile(){
		return new File("plugins/" + name + "/config.yml");
	}

	public void onEnable(){}

	public void saveDefaultConfig(){
		try {
			if (!configFile().exists()){
				configFile().getParentFile().mkdirs();
				Files.copy(getClass().getResourceAsStream("/config.yml"), configFile().toPath());
			}
		} catch (IOException e){
			throw new UncheckedIOException(e);
		}
	}

	public FileConfiguration getConfig(){
		try (Reader r = new FileReader(configFile())){
			FileConfiguration config = new FileConfiguration();
			config.putAll(new Yaml().load(r));
			return config;
		} catch (IOException e){
			throw new UncheckedIOException(e);
		}
	}
}
