package net.minecraft;

/**
 * Stand-in for Minecraft's block view.
 */
public interface class_1922 {
	class_2680 get(class_2338 pos);
}
