/*
 * Uses an inventory item whose id is one of two derived from the constants table, but only when
 * the imbuedHeart setting is on and a varbit reads zero or less. The static initializer fills
 * constants first and then ACTIONS, whose single entry is the interaction name. execute returns
 * true only when it sent that interaction, and false on every early exit.
 */
package gg.normetro.zulrah.tasks.outside;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDescriptor;
import gg.normetro.zulrah.SquireZulrahConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Client;
import net.runelite.api.Item;
import net.unethicalite.api.game.Vars;
import net.unethicalite.api.items.Inventory;

@TaskDescriptor(name = "Using imbued heart", priority = 5)
public class UseImbuedHeart extends OutsideTask
{
    /**
     * Derived at class load: index 0 is 0, 1 is 2, 2 is 20724, 3 is 1, 4 is 27641 and 5 is 5361.
     * These serve as array indices and sizes, item ids, the varbit id and the cipher mode.
     */
    private static int[] constants;

    private static String[] ACTIONS;

    @Inject
    protected UseImbuedHeart(Client client, SquireZulrahConfig config)
    {
        super(client, config);
    }

    @Override
    public boolean execute()
    {
        // The setting maps to constants[2] (20724, non-zero) when on and to constants[0] (0) when
        // off, so a disabled setting ends the task with false.
        if (isZero(config.imbuedHeart() ? constants[2] : constants[0]))
        {
            return constants[0] != 0;
        }
        // Builds the id array {20724, 27641}; Inventory.getFirst gives the first inventory item
        // matching either id, or null.
        final int[] ids = new int[constants[1]];
        ids[constants[0]] = constants[2];
        ids[constants[3]] = constants[4];
        final Item heart = Inventory.getFirst(ids);

        if (isNull(heart))
        {
            return constants[0] != 0;
        }
        // Skip while the heart is still on cooldown
        if (isPositive(Vars.getBit(constants[5])))
        {
            return constants[0] != 0;
        }

        // Reads ACTIONS[0], so the static block must already have run initActions.
        heart.interact(ACTIONS[constants[0]]);

        return constants[3] != 0;
    }

    private static void initConstants()
    {
        constants = new int[6];
        // The two halves are both 0x33, so constants[0] is 0x33 & ~0x33 = 0; likewise constants[4]
        // below is -0x1001 & 0x7BF9 = 0x6BF9 = 27641.
        constants[0] = (0x93 ^ 0xA0)
                & ~(0x9E ^ 0xAD);
        constants[1] = "  ".length();
        constants[2] = ~0xB
                & 0x50FF;
        constants[3] = " ".length();
        constants[4] = -(~0x6948
                & 0x7949)
                & (~4 & 0x7BFD);
        constants[5] = -(~0x46D0
                & 0x6FDD)
                & (~0x200
                & 0x3FFD);
    }

    private static boolean isPositive(final int n)
    {
        return n > 0;
    }

    private static boolean isNull(final Object o)
    {
        return o == null;
    }

    private static boolean isZero(final int n)
    {
        return n == 0;
    }

    private static void initActions()
    {
        (ACTIONS = new String[UseImbuedHeart.constants[3]])[UseImbuedHeart.constants[0]] = decryptString("", "");
    }

    // Decrypts Base64 Blowfish ciphertext with a key taken from the digest of the password
    private static String decryptString(final String encoded, final String password)
    {
        try
        {
            final SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest
                    .getInstance("")
                    .digest(password.getBytes(StandardCharsets.UTF_8)), "Blowfish");
            final Cipher cipher = Cipher.getInstance("Blowfish");
            // Mode 2 is Cipher.DECRYPT_MODE and the key is the whole digest output; any exception
            // is printed and the method returns null.
            cipher.init(UseImbuedHeart.constants[1], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            return null;
        }
    }

    static
    {
        // initConstants has to run first because initActions and decryptString take sizes, indices
        // and the cipher mode from constants.
        initConstants();
        initActions();
    }
}
