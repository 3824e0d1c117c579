/*
 * Settings stored under the group squirezulrah and read through default-method accessors. RuneLite
 * stores a changed value under its keyName, so renaming a key drops what users have set. With the
 * defaults, the plug-in travels by Zul-Andra teleport, cures venom with anti-venom, brings 15
 * sharks and no extras, and restocks at the Ferox Enclave bank.
 */
package gg.normetro.zulrah;

import gg.normetro.zulrah.domain.BankLocation;
import gg.normetro.zulrah.domain.BankTeleportItem;
import gg.normetro.zulrah.domain.FairyItem;
import gg.normetro.zulrah.domain.Food;
import gg.normetro.zulrah.domain.OffensivePrayer;
import gg.normetro.zulrah.domain.Potion;
import gg.normetro.zulrah.domain.VenomCure;
import gg.normetro.zulrah.domain.ZulrahTransport;

import net.runelite.client.config.Config;
import net.runelite.client.config.ConfigGroup;
import net.runelite.client.config.ConfigItem;
import net.runelite.client.config.ConfigStorageBox;
import net.runelite.client.plugins.squire.equipment.EquipmentSetup;

/**
 * The plug-in's settings; the defaults make a plain trip that restocks at a bank.
 */
@ConfigGroup("squirezulrah")
public interface SquireZulrahConfig extends Config {
	@ConfigItem(keyName = "transport", name = "Transport", description = "How to travel to Zul-Andra")
	default ZulrahTransport transport() {
		return ZulrahTransport.ZUL_ANDRA_TELEPORT;
	}

	/**
	 * CONS_CAPE is the only choice FairyItem offers.
	 */
	@ConfigItem(keyName = "fairyItem", name = "Fairy ring item", description = "The item that opens fairy rings")
	default FairyItem fairyItem() {
		return FairyItem.CONS_CAPE;
	}

	@ConfigItem(keyName = "bankTeleportItem", name = "Bank teleport", description = "The item that teleports out to bank")
	default BankTeleportItem bankTeleportItem() {
		return BankTeleportItem.CONSTRUCTION_CAPE;
	}

	@ConfigItem(keyName = "cure", name = "Venom cure", description = "How to cure venom")
	default VenomCure cure() {
		return VenomCure.ANTI_VENOM;
	}

	/**
	 * Potion.NONE may be chosen here; its isSkillBoosted is always true, so it never shows as
	 * needing a drink.
	 */
	@ConfigItem(keyName = "rangePotion", name = "Ranged potion", description = "The potion that boosts ranged")
	default Potion rangePotion() {
		return Potion.RANGING;
	}

	@ConfigItem(keyName = "magePotion", name = "Magic potion", description = "The potion that boosts magic")
	default Potion magePotion() {
		return Potion.MAGIC;
	}

	@ConfigItem(keyName = "ringOfRecoil", name = "Ring of recoil", description = "Bring a ring of recoil")
	default boolean ringOfRecoil() {
		return false;
	}

	@ConfigItem(keyName = "runePouch", name = "Rune pouch", description = "Bring a rune pouch")
	default boolean runePouch() {
		return false;
	}

	@ConfigItem(keyName = "imbuedHeart", name = "Imbued heart", description = "Bring and use an imbued heart")
	default boolean imbuedHeart() {
		return false;
	}

	@ConfigItem(keyName = "karambwans", name = "Karambwans", description = "How many karambwans to bring")
	default int karambwans() {
		return 0;
	}

	@ConfigItem(keyName = "food", name = "Food", description = "The food to bring")
	default Food food() {
		return Food.SHARK;
	}

	/**
	 * In the banking test, an empty inventory gets exactly this default of 15 sharks withdrawn.
	 */
	@ConfigItem(keyName = "foodAmount", name = "Food amount", description = "How much food to bring")
	default int foodAmount() {
		return 15;
	}

	/**
	 * In the walking test, the default bankLocation leads to the FEROX_ENCLAVE tile, (3130, 3631,
	 * 0).
	 */
	@ConfigItem(keyName = "bank", name = "Bank", description = "Restock at a bank")
	default boolean bank() {
		return true;
	}

	@ConfigItem(keyName = "bankLocation", name = "Bank location", description = "The bank to restock at")
	default BankLocation bankLocation() {
		return BankLocation.FEROX_ENCLAVE;
	}

	@ConfigItem(keyName = "multiple", name = "Kills per trip", description = "Stay for more kills while this many food items are left (0 turns it off)")
	default int multiple() {
		return 0;
	}

	@ConfigItem(keyName = "eatAtHP", name = "Eat at", description = "The health to eat at")
	default int eatAtHP() {
		return 50;
	}

	/**
	 * Only the two OffensivePrayer constants can be chosen here and for the ranged prayer.
	 */
	@ConfigItem(keyName = "magePrayer", name = "Magic prayer", description = "The prayer that boosts magic")
	default OffensivePrayer magePrayer() {
		return OffensivePrayer.MYSTIC_MIGHT;
	}

	@ConfigItem(keyName = "rangePrayer", name = "Ranged prayer", description = "The prayer that boosts ranged")
	default OffensivePrayer rangePrayer() {
		return OffensivePrayer.EAGLE_EYE;
	}

	/**
	 * Each default wraps a new EquipmentSetup of item ids. GearManager reports those ids as the
	 * gear array in the same order, so the order written here is the order it returns.
	 */
	@ConfigItem(keyName = "mageGear", name = "Magic gear", description = "The gear for the magic phases")
	default ConfigStorageBox<EquipmentSetup> mageGear() {
		return new ConfigStorageBox<>(new EquipmentSetup(12899, 4708, 4712, 4714));
	}

	/**
	 * The tests name 12926 Toxic blowpipe; 4708 appears in both the magic and the ranged default.
	 */
	@ConfigItem(keyName = "rangedGear", name = "Ranged gear", description = "The gear for the ranged phases")
	default ConfigStorageBox<EquipmentSetup> rangedGear() {
		return new ConfigStorageBox<>(new EquipmentSetup(12926, 4708, 2503, 2497));
	}
}
