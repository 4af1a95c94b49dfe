/*
 * Holds just two blocks, unlike Minecraft's.
 */
package net.minecraft;

/**
 * Stand-in for Minecraft's blocks.
 */
public class class_2246 {
	public static final class_2248 field_10540 = new class_2248();
	public static final class_2248 field_22423 = new class_2248();
}
