package net.minecraft.launchwrapper;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for LaunchWrapper's launch state, read by Mixin.
 */
public class Launch {
	public static LaunchClassLoader classLoader = new LaunchClassLoader();
	public static Map<String, Object> blackboard = new HashMap<>();
}
