/*
 * Unlike Minecraft's server main, treats its arguments as rows of blocks and prints whether a
 * portal fits.
 */
package net.minecraft.server;

import net.minecraft.class_1922;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2424;
import net.minecraft.class_2680;

/**
 * Stand-in for Minecraft's server: loads a wall from rows, top first, and lights a portal in it.
 */
public class MinecraftServer {
	public static void main(String[] rows) {
		class_1922 world = pos -> {
			int y = rows.length - 1 - pos.y();
			char c = y >= 0 && y < rows.length && pos.x() >= 0 && pos.x() < rows[y].length() ? rows[y].charAt(pos.x()) : '.';
			return new class_2680(c == '.' ? null : c == 'C' ? class_2246.field_22423 : class_2246.field_10540);
		};
		new MinecraftServer().method_3735();
		boolean lit = new class_2424(world, new class_2338(rows[rows.length - 2].indexOf('.'), 1)).method_10360();
		System.out.println(lit ? "Portal lit" : "No portal");
	}

	private void method_3735() {
		System.out.println("Loading world");
	}
}
