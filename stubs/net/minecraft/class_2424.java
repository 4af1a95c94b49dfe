/*
 * Works in a flat plane and treats only a null block as empty, unlike Minecraft's portal, which
 * measures along an axis and also accepts fire.
 */
package net.minecraft;

/**
 * Stand-in for Minecraft's nether portal: measures an obsidian frame from its opening's
 * lowest-left block.
 */
public class class_2424 {
	private final class_4970.class_4973 frame = (state, world, pos) -> state.method_27852(class_2246.field_10540);
	private final class_1922 world;
	private final class_2338 pos;
	private final int width;
	private final int height;

	public class_2424(class_1922 world, class_2338 pos) {
		this.world = world;
		this.pos = pos;
		width = method_30493();
		height = method_30490();
	}

	private class_2338 at(int x, int y) {
		return new class_2338(pos.x() + x, pos.y() + y);
	}

	private int method_30493() {
		int x = 0;
		for (; world.get(at(x, 0)).block() == null; x++) {
			class_2338 p = at(x, -1);
			if (!frame.test(world.get(p), world, p)) {
				return 0;
			}
		}
		class_2338 p = at(x, 0);
		return frame.test(world.get(p), world, p) ? x : 0;
	}

	private int method_30490() {
		int y = 0;
		for (; world.get(at(0, y)).block() == null; y++) {
			for (int x = -1; x <= width; x++) {
				class_2338 p = at(x, y);
				if (x < 0 || x == width ? !frame.test(world.get(p), world, p) : world.get(p).block() != null) {
					return 0;
				}
			}
		}
		return method_30491(y) ? y : 0;
	}

	private boolean method_30491(int y) {
		for (int x = 0; x < width; x++) {
			class_2338 p = at(x, y);
			if (!frame.test(world.get(p), world, p)) {
				return false;
			}
		}
		return true;
	}

	public boolean method_10360() {
		return width >= 2 && width <= 21 && height >= 3 && height <= 21;
	}
}
