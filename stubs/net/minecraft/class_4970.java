package net.minecraft;

/**
 * Stand-in for Minecraft's block base.
 */
public class class_4970 {
	public interface class_4973 {
		boolean test(class_2680 state, class_1922 world, class_2338 pos);
	}
}
