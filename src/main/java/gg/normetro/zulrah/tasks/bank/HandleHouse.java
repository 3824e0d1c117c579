package gg.normetro.zulrah.tasks.bank;

import gg.normetro.client.plugins.fw.TaskDescriptor;
import gg.normetro.zulrah.SquireZulrah;
import gg.normetro.zulrah.SquireZulrahConfig;
import gg.normetro.zulrah.manager.GearManager;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.inject.Inject;

import net.runelite.api.Client;
import net.runelite.api.GameState;
import net.runelite.api.TileObject;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.input.Keyboard;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.widgets.Widgets;
import net.unethicalite.client.Static;

/**
 * A task that handles the player's house while restocking: it answers
 * the open dialog or interacts with the nearest matching object.
 */

@TaskDescriptor(name = "Handling house", priority = 10)
public class HandleHouse extends BankingTask {

    /**
     * The strings used by this task, decrypted when the class is loaded.
     */
    private static final String[] ACTIONS = {
            decryptBlowfish("fjk7opq9RnOH4b/4c7LAHw==", "PWDLk"),
            decryptDes("4UtPzh0RTzlzjQec9c6Q0Q==", "xqscA"),
            decryptBlowfish("k9o/1yzA6IM=", "GutWk")
    };

    /**
     * Guice supplies every dependency; the task keeps no state of its own.
     */
    @Inject
    protected HandleHouse(final SquireZulrah plugin, final SquireZulrahConfig config, final Client client, final GearManager gearManager) {
        super(plugin, config, client, gearManager);
    }

    /**
     * Checks if the player is currently in the Zulrah instance.
     *
     * @return {@code true} if the player is currently in the Zulrah instance.
     */
    private boolean isAtZulrah() {
        // Region ids are only checked inside an instance, so a normal map area holding the same
        // ids never counts.
        if (!client.isInInstancedRegion()) {
            return false;
        }

        for (final int id : client.getMapRegions()) {
            if (id == 9008 || id == 9007) {
                return true;
            }
        }

        return false;
    }

    @Override
    public boolean execute() {
        // This task never acts through execute; all of its work happens in run.
        return false;
    }

    @Override
    public boolean run() {
        if (isAtZulrah()) {
            return false;
        }

        if (inventory().matchesInventory()) {
            return false;
        }

        // Counts the inventory items that offer the action held in ACTIONS[2].
        final int count = Inventory.getCount(c ->  c.hasAction(a -> ACTIONS[2].equals(a)));
        // A multiple of 0 turns this cap off. With multiple 3, four matching items stop the task
        // and three let it go on.
        if (count > this.config.multiple() && this.config.multiple() != 0)
            return false;

        // Standing in the configured bank's region means there is nothing for this task to do.
        for (final int id : client.getMapRegions()) {
            if (id == this.config.bankLocation().getRegionID()) {
                return false;
            }
        }

        if (!client.isInInstancedRegion()) {
            return false;
        }

        if (!Players.getLocal().isIdle()) {
            return false;
        }

        // Nothing is done while the scene loads, since objects and widgets are not settled then.
        if (Static.getClient().getGameState() == GameState.LOADING) {
            return false;
        }

        // An open widget is answered before any object is searched for, and the task reports that
        // it acted.
        if (Widgets.isVisible(Widgets.get(590, 0))) {
            Keyboard.type('3');
            return true;
        }

        // The object name is matched as a substring, so any name containing ACTIONS[1] qualifies.
        final TileObject house = TileObjects.getNearest(o ->  o.getName() != null && o.getName().contains(ACTIONS[1]));
        if (house != null) {
            house.interact(ACTIONS[0]);
            return true;
        }

        return false;
    }

    /**
     * Decrypts a Base64 DES string, keyed by the first 8 bytes of the key's MD5.
     */
    private static String decryptDes(String encrypted, String key) {
        // Any failure prints the trace and returns null, which leaves a null entry in ACTIONS.
        try {
            // MD5 gives 16 bytes and DES takes an 8-byte key, so the digest is cut to its first 8
            // bytes.
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("MD5")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), 8), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Decrypts a Base64 Blowfish string, keyed by the key's MD5.
     */
    private static String decryptBlowfish(String encrypted, String key) {
        try {
            // Blowfish accepts the full 16-byte MD5 digest as its key.
            SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("MD5")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), "Blowfish");
            Cipher cipher = Cipher.getInstance("Blowfish");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
