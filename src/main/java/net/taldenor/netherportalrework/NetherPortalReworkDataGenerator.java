/*
 * Data generation entrypoint whose callback receives the generator but registers no providers, so
 * running data generation produces nothing.
 */
package net.taldenor.netherportalrework;

import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;

public class NetherPortalReworkDataGenerator implements DataGeneratorEntrypoint {
	@Override
	public void onInitializeDataGenerator(FabricDataGenerator fabricDataGenerator) {

	}
}
