package net.minecraft;

/**
 * Stand-in for Minecraft's block position, in one plane.
 */
public record class_2338(int x, int y) {
}
